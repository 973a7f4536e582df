/*
 * Shows a list of BottomTitle labels in a RecyclerView and highlights at most one of them, the row
 * whose position equals selectedPosition. Each bind attaches a new SelectClickListener that
 * carries the adapter, the holder and the bound position. The adapter itself never calls the
 * TitleClickListener. After selectedPosition changes, refreshSelection must be called so that
 * every row rebinds with the right styling.
 */
package app.adapter;

import androidx.core.content.ContextCompat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.BottomTitle;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class BottomTitleAdapter extends RecyclerView.Adapter<BottomTitleAdapter.TitleViewHolder> {
    /**
     * Read by index on each bind; the constructor keeps the caller's list rather than a copy, so
     * changes made by the caller show after a notify.
     */
    public ArrayList<BottomTitle> titles;
    public TitleClickListener listener;
    public int selectedPosition = -1; // no item is selected at the start

    // Interface used to notify when an item is clicked
    public interface TitleClickListener {
        void onTitleClick(BottomTitle item);
    }

    public final static class TitleViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public MaterialTextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.constraint);
            titleView = view.findViewById(R.id.title);
        }
    }

    public BottomTitleAdapter(ArrayList<BottomTitle> titles) {
        this.titles = titles;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_bottom_title,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        final BottomTitle item = titles.get(position);

        holder.titleView.setText(item.title);
        // Both branches set the background and the text colour, so a recycled row that was
        // highlighted loses the highlight when it is bound to another position.
        if (selectedPosition == position) {
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bottom_select_background));
            holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.white));

        } else {
            holder.container.setBackground(ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bottom_unselect_background));
            holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.color_black));
        }

        // A new listener is made on each bind, holding the position of this bind.
        holder.itemView.setOnClickListener(new SelectClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    /**
     * Rebinds every row, because the previously selected row and the newly selected row are not
     * tracked separately.
     */
    public void refreshSelection() {
        notifyDataSetChanged();
    }
}
