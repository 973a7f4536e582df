/*
 * Supplies spinner rows for a list of CategoryItem, each showing the item's name and a "Ques : N"
 * question count. The count is hidden when mode equals "cate" in any letter case. Rows are
 * recycled through a SpinnerRowHolder stored as the view's tag, and getItemId reports the item's
 * own id rather than its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.model.CategoryItem;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class CategorySpinnerAdapter2 extends BaseAdapter {

    public Context context;
    public ArrayList<CategoryItem> items;
    public String mode;

    public CategorySpinnerAdapter2(Context context, ArrayList<CategoryItem> items, String mode) {
        this.items = items;
        this.mode = mode;
        this.context = context;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return items.get(position).id;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        SpinnerRowHolder holder;
        // A row is inflated and its views looked up only when no recycled view is offered;
        // otherwise the holder is read back from the tag set below.
        if (convertView == null) {
            holder = new SpinnerRowHolder();
            view = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_cat_spinner, parent, false);
            holder.nameView = view.findViewById(R.id.tvName);
            holder.totalView = view.findViewById(R.id.tvTotal);
            view.setTag(holder);
        } else {
            holder = (SpinnerRowHolder) convertView.getTag();
            view = convertView;
        }
        holder.nameView.setText(items.get(position).name);
        StringBuilder sb = new StringBuilder();
        sb.append("Ques : ");
        sb.append(items.get(position).questionCount);
        holder.totalView.setText(sb.toString());
        // Both branches set visibility because a recycled row may carry the other state; "CATE"
        // also hides the count, and a null mode throws here.
        if (mode.equalsIgnoreCase("cate")) {
            holder.totalView.setVisibility(View.GONE);
        } else {
            holder.totalView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public static final class SpinnerRowHolder {
        public MaterialTextView nameView;
        public MaterialTextView totalView;
    }

}
