/*
 * Supplies spinner rows for bookmark entries, showing each entry's title and a "Ques : " line
 * built from its detail field. Rows are reused through a holder stored as the view's tag. The
 * count line is hidden when mode equals "cate", ignoring case, and shown otherwise.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.bookmark.db.BookmarkRow;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class QuizSpinnerAdapter extends BaseAdapter {

    public ArrayList<BookmarkRow> categories;
    public Context context;
    /**
     * Must not be null, because getView calls equalsIgnoreCase on it for every row.
     */
    public String mode;

    public QuizSpinnerAdapter(Context context, ArrayList<BookmarkRow> categories, String mode) {
        this.categories = categories;
        this.mode = mode;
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
        // The spinner reports each entry's own id rather than its position.
        return categories.get(position).id;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        QuizSpinnerViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new QuizSpinnerViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_cat_spinner, parent, false);
            viewHolder.nameText = convertView.findViewById(R.id.tvName);
            viewHolder.countText = convertView.findViewById(R.id.tvTotal);
            convertView.setTag(viewHolder);
        } else {
            // A reused view carries the holder set when it was inflated, so the view lookups are
            // not repeated.
            viewHolder = (QuizSpinnerViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(categories.get(index).title);
        // The text is set even when the line is about to be hidden; only its visibility depends on
        // mode.
        viewHolder.countText.setText("Ques : " + categories.get(index).detail);

        if (mode.equalsIgnoreCase("cate")) {
            viewHolder.countText.setVisibility(View.GONE);
        } else {
            viewHolder.countText.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public static final class QuizSpinnerViewHolder {
        public MaterialTextView nameText;
        public MaterialTextView countText;
    }
}
