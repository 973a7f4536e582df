/*
 * Turns a tap on a OneLinerAdapter row into a selection change. It inverts the checked flag of the
 * item at the captured position in the current list and sets the checkbox to match. It then adds
 * or removes one marker and publishes the marker list again. Only the tapped row's views are
 * updated, with no notify call.
 */
package app.adapter;

import android.view.View;

// Toggles the row's checkbox when the whole item is clicked
public final class OneLinerCheckListener implements View.OnClickListener {
    public final OneLinerAdapter adapter;
    public final OneLinerAdapter.OneLinerViewHolder holder;
    public final int position;

    public OneLinerCheckListener(int position, OneLinerAdapter.OneLinerViewHolder holder, OneLinerAdapter adapter) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int flag = 1;
        if (holder.checkBox.isChecked()) {
            // The item object from the current list is changed in place, so the next bind of this
            // row shows the new state.
            adapter.getCurrentList().get(position).checked = false;
            holder.checkBox.setChecked(false);
            // remove(Object) takes out only one "1", so the count drops by one.
            adapter.selectedFlags.remove(String.valueOf(flag)); // 1 means true
        } else {
            adapter.getCurrentList().get(position).checked = true;
            holder.checkBox.setChecked(true);
            adapter.selectedFlags.add(String.valueOf(flag)); // 1 means true
        }

        adapter.selectedItems.setValue(adapter.selectedFlags);
    }
}
