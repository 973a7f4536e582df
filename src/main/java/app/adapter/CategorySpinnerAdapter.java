package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.bookmark.db.Category;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Spinner adapter for categories; item ids are the categories' own ids.
 */
public final class CategorySpinnerAdapter extends BaseAdapter {
    public ArrayList<Category> categories;
    public Context context;

    public CategorySpinnerAdapter(Context context, final ArrayList<Category> categories) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return categories.get(position).id;
    }

    public final static class CategoryViewHolder {
        public MaterialTextView nameView;
        public MaterialTextView totalView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A ViewHolder keeps references to children views to avoid unneccessary calls
        // to findViewById() on each row.
        CategoryViewHolder holder;

        // When convertView is not null, we can reuse it directly, there is no need
        // to re-inflate it. We only inflate a new View when the convertView supplied
        // by ListView is null.
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse; the holder is kept as the
            // view's tag.
            holder = new CategoryViewHolder();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_cat_spinner, parent, false);

            holder.nameView = convertView.findViewById(R.id.tvName);
            holder.totalView = convertView.findViewById(R.id.tvTotal);

            // bind the data efficiently with the holder
            convertView.setTag(holder);
        } else {
            // Reused views always carry a holder, since the tag is set on every view this method
            // inflates.
            holder = (CategoryViewHolder) convertView.getTag();
        }

        holder.nameView.setText(categories.get(position).catName);
        holder.totalView.setText(categories.get(position).catDetail);

        return convertView;
    }
}
