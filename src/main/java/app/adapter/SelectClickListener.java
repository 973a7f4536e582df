package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectClickListener implements View.OnClickListener {
    public final BottomTitleAdapter adapter;
    public final BottomTitleAdapter.TitleViewHolder holder;
    public final int position;

    public SelectClickListener(BottomTitleAdapter bottomTitleAdapter, BottomTitleAdapter.TitleViewHolder titleViewHolder, int i2) {
        this.adapter = bottomTitleAdapter;
        this.holder = titleViewHolder;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        BottomTitleAdapter bottomTitleAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int i2 = this.position;
        bottomTitleAdapter.getClass();
        // Selection uses the holder's current position, but the title sent to the listener uses
        // the position captured at bind time.
        bottomTitleAdapter.selectedPosition = viewHolder.getAdapterPosition();
        // A full refresh redraws rows so the previous selection is cleared.
        bottomTitleAdapter.notifyDataSetChanged();
        BottomTitleAdapter.TitleClickListener titleClickListener = bottomTitleAdapter.listener;
        if (titleClickListener != null) {
            titleClickListener.onTitleClick(bottomTitleAdapter.titles.get(i2));
        }
    }
}
