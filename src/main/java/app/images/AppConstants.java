package app.images;

import java.util.ArrayList;

import app.model.ItemModel;

/**
 * State the screens share: the worksheet selection and the self-challenge / bookmark-play times
 * (ms).
 */
public class AppConstants {
    /**
     * Not final: reassigning it would leave the three aliases on the old list, so clear it
     * instead.
     */
    public static ArrayList<ItemModel> selectedItems = new ArrayList<>();
    // The quiz screens read the same selection list under these names.
    public static final ArrayList<ItemModel> itemList = selectedItems;
    public static final ArrayList<ItemModel> itemModels = selectedItems;
    public static final ArrayList<ItemModel> selectedOneLinerItems = selectedItems;
    public static long challengeTime;
    public static long timeTaken;
}
