/*
 * Supplies rows for a spinner-style list of topics, each showing a topic's name and its
 * description text. getView reuses convertView when the widget passes one back. It keeps the text
 * views in a holder stored as the view's tag, so findViewById runs only once per inflated row. The
 * ids reported to the widget are the topics' own id values.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.Topic;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class CategorySpinnerAdapter3 extends BaseAdapter {
    public ArrayList<Topic> categories;
    public Context context;

    /**
     * The raw list must hold only Topic objects, because getItemId and getView read its elements
     * as Topic. It is stored by reference.
     */
    public CategorySpinnerAdapter3(Context context, ArrayList categories) {
        this.categories = categories;
        this.context = context;
    }

    public int getCount() {
        return this.categories.size();
    }

    public Object getItem(int position) {
        return this.categories.get(position);
    }

    public long getItemId(int position) {
        return this.categories.get(position).id;
    }

    public View getView(int index, View convertView, ViewGroup parent) {
        View view;
        CategorySpinnerViewHolder viewHolder;
        // A row is inflated only when there is no view to reuse. The holder tag set in this branch
        // is what the else branch casts back.
        if (convertView == null) {
            viewHolder = new CategorySpinnerViewHolder();
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_cat_spinner, parent, false);
            viewHolder.nameText = view.findViewById(R.id.tvName);
            viewHolder.totalText = view.findViewById(R.id.tvTotal);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (CategorySpinnerViewHolder) view.getTag();
        }
        viewHolder.nameText.setText(this.categories.get(index).name);
        // The second text view shows the topic's description, not a count.
        viewHolder.totalText.setText(this.categories.get(index).description);
        return view;
    }

    public static final class CategorySpinnerViewHolder {
        public MaterialTextView nameText;
        public MaterialTextView totalText;
    }
}
