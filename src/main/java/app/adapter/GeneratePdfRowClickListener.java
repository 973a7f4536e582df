/*
 * Handles a tap anywhere on a GeneratePdfAdapter2 row by inverting that row's selection. It flips
 * the item's checked flag and the checkbox together and adds or removes one "1" marker. It then
 * rebinds all rows and publishes the marker list.
 */
package app.adapter;

import android.view.View;

public final class GeneratePdfRowClickListener implements View.OnClickListener {
    public final GeneratePdfAdapter2 adapter;
    public final GeneratePdfAdapter2.GeneratePdfViewHolder holder;
    public final int position;

    public GeneratePdfRowClickListener(int position, GeneratePdfAdapter2.GeneratePdfViewHolder holder, GeneratePdfAdapter2 adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // A row tap, unlike a checkbox tap, does not change the box first, so the current state is
        // read here and inverted.
        if (holder.checkBox.isChecked()) {
            adapter.items.get(position).checked = false;
            holder.checkBox.setChecked(false);
            // remove(Object) drops only the first equal entry, so the marker count falls by
            // exactly one.
            adapter.selectedFlags.remove(String.valueOf(1));// 1 means true

        } else {
            adapter.items.get(position).checked = true;
            holder.checkBox.setChecked(true);
            adapter.selectedFlags.add(String.valueOf(1));// 1 means true
        }
        adapter.notifyDataSetChanged();
        adapter.selectedItemsLiveData.setValue(adapter.selectedFlags);
    }
}
