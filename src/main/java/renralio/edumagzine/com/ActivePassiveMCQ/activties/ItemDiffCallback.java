package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.model.ItemModel;

/**
 * Diff rules for ItemModel lists. Items are matched by identity, and content is compared with
 * equals.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<ItemModel> {
    @Override
    public boolean areContentsTheSame(@NonNull ItemModel oldItem, @NonNull ItemModel newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull ItemModel oldItem, @NonNull ItemModel newItem) {
        return oldItem.hashCode() == newItem.hashCode();
    }
}
