/*
 * Marks a tapped title as selected in BottomTitleAdapter and redraws every row so the selection
 * shows, then reports the title to the adapter's listener if one is set.
 */
package app.adapter;

import android.view.View;

public final class SelectClickListener implements View.OnClickListener {
    public final BottomTitleAdapter adapter;
    public final BottomTitleAdapter.TitleViewHolder holder;
    public final int position;

    public SelectClickListener(BottomTitleAdapter adapter, BottomTitleAdapter.TitleViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.notifyDataSetChanged();
        BottomTitleAdapter.TitleClickListener titleClickListener = adapter.listener;
        if (titleClickListener != null) {
            // The title comes from the bind-time position, while the selection mark uses the
            // holder's current position.
            titleClickListener.onTitleClick(adapter.titles.get(position));
        }
    }
}
