package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.r_2;

import app.model.ItemModel;

/**
 * Diff rules for ItemModel lists. Items are matched by quiz category, and content is compared with
 * equals.
 */
public final class ItemDiffCallback extends r_2.e_2<ItemModel> {
    @Override
    public boolean f(@NonNull ItemModel oldItem, @NonNull ItemModel newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean g(@NonNull ItemModel oldItem, @NonNull ItemModel newItem) {
        // Two items in the same category count as the same item, so a category should appear only
        // once per list.
        return oldItem.getQuizCategory() == newItem.getQuizCategory();
    }
}
