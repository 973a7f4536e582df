/*
 * Supplies SubcategorySummary rows to a spinner or list, showing each label and question count in
 * the row_cat_spinner layout. Views are recycled: a new row is inflated only when no old one is
 * offered, and its child views are kept in a holder stored as the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.bookmark.db.SubcategorySummary;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class SubCategorySpinnerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<SubcategorySummary> subCategories;

    public SubCategorySpinnerAdapter(Context context, ArrayList<SubcategorySummary> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public Object getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The summary's id is used as the item id, so selection callbacks report that id rather
        // than the position.
        return subCategories.get(position).id;
    }

    public final static class SubCategoryViewHolder {
        public MaterialTextView nameView;
        public MaterialTextView totalView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubCategoryViewHolder holder;
        if (convertView == null) {
            holder = new SubCategoryViewHolder();

            // if it's not recycled, initialize some attributes
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_cat_spinner, parent, false);

            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.totalView = convertView.findViewById(R.id.tvTotal);

            convertView.setTag(holder);
        } else {
            // Recycled rows must come from this adapter, because the tag is cast to
            // SubCategoryViewHolder.
            holder = (SubCategoryViewHolder) convertView.getTag();
        }

        holder.nameView.setText(subCategories.get(position).label);
        // The count is turned into a String first, because an int passed to setText would be taken
        // as a resource id.
        holder.totalView.setText(String.valueOf(subCategories.get(position).questionCount));

        return convertView;
    }
}
