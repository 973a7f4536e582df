package app.images;

import java.util.ArrayList;

import app.model.ItemModel;

/**
 * State the screens share: the worksheet selection and the self-challenge / bookmark-play times
 * (ms).
 */
public class AppConstants {
    public static ArrayList<ItemModel> selectedItems = new ArrayList<>();
    public static long challengeTime;
    public static long timeTaken;
}
