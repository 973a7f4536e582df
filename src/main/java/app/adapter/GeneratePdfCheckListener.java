/*
 * Handles a tap on a row's checkbox in GeneratePdfAdapter2. A checkbox toggles its own state
 * before its click listener runs, so isChecked already holds the new value. That value is copied
 * into the item at the captured position, and one selection marker is added or removed to match.
 * The shared marker list is then published again.
 */
package app.adapter;

import android.view.View;

import java.util.ArrayList;

import app.model.ItemModel;

public final class GeneratePdfCheckListener implements View.OnClickListener {
    public final GeneratePdfAdapter2 adapter;
    public final int position;
    public final GeneratePdfAdapter2.GeneratePdfViewHolder holder;

    public GeneratePdfCheckListener(int position, GeneratePdfAdapter2.GeneratePdfViewHolder holder, GeneratePdfAdapter2 adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ArrayList<ItemModel> items = this.adapter.items;
        ItemModel itemModel = items.get(position);
        // position is the one captured at bind time, and it indexes adapter.items directly.
        itemModel.checked = this.holder.checkBox.isChecked();
        if (this.holder.checkBox.isChecked()) {
            // 1 means true: one more item is selected
            this.adapter.selectedFlags.add(String.valueOf(1));
        } else {
            // One item fewer is selected
            this.adapter.selectedFlags.remove(String.valueOf(1));
        }
        // Publish the updated selection markers
        this.adapter.selectedItemsLiveData.setValue(adapter.selectedFlags);
    }
}
