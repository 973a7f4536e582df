/*
 * Copies a OneLinerAdapter row's checkbox state into the item's checked flag on each click, adds
 * or removes "1" in selectedFlags to match, and publishes selectedFlags through selectedItems so
 * observers see the change.
 */
package app.adapter;

import android.view.View;

public final class SelectClickListener2 implements View.OnClickListener {
    public final OneLinerAdapter adapter;
    public final int position;
    public final OneLinerAdapter.OneLinerViewHolder holder;

    public SelectClickListener2(int position, OneLinerAdapter.OneLinerViewHolder holder, OneLinerAdapter adapter) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox has already toggled by the time onClick runs, so isChecked gives the new
        // state.
        adapter.getCurrentList().get(position).checked =
                holder.checkBox.isChecked();
        if (holder.checkBox.isChecked()) {
            adapter.selectedFlags.add("1");
        } else {
            adapter.selectedFlags.remove("1");
        }
        adapter.selectedItems.setValue(adapter.selectedFlags);
    }
}
