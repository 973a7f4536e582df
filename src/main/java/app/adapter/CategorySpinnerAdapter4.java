/*
 * Feeds a spinner with topic rows, each showing a name and its count. A row is inflated only when
 * no view is offered for reuse. Its holder is kept in the view's tag, so later binds of that view
 * skip the view lookups.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.TopicCount;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class CategorySpinnerAdapter4 extends BaseAdapter {
  public Context context;
    public ArrayList<TopicCount> items;

    public CategorySpinnerAdapter4(Context context, ArrayList<TopicCount> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the topic's own id, not its position in the list.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        CategoryViewHolder holder = null;

        // A null row means there is no view to recycle, so a new one is inflated and its holder is
        // attached through the tag.
        if (rowView == null) {
            holder = new CategoryViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.row_cat_spinner, parent, false);

            holder.nameView = rowView.findViewById(R.id.tvName);
            holder.totalView = rowView.findViewById(R.id.tvTotal);

            rowView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) rowView.getTag();
        }

        holder.nameView.setText(items.get(position).name);
        // The count is turned into a String first, because passing an int to setText would be read
        // as a string resource id.
        holder.totalView.setText(String.valueOf(items.get(position).count));

        return rowView;
    }

    /**
     * Caches a row's two text views so getView looks them up only when that row is first created.
     */
    public static final class CategoryViewHolder {
        public MaterialTextView nameView;
        public MaterialTextView totalView;
    }
}
