/*
 * Lists question categories, each row showing the category id in a numbered badge next to the
 * category name. Every bind gives the badge a rounded rectangle background in a colour picked at
 * random from a fixed palette. It also sets a MenuClickListener that receives the bound position
 * and this adapter.
 */
package app.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.pager.MenuClickListener;
import app.model.CategoryItem;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.MyBoldTextView;

public final class QuestionCategoryAdapter extends RecyclerView.Adapter<QuestionCategoryAdapter.QuestionCategoryViewHolder> {
    public List<CategoryItem> items;
    public ItemListener listener;

    /**
     * The raw list must hold CategoryItem objects, because binding reads id and name from them. It
     * is stored by reference.
     */
    public QuestionCategoryAdapter(ArrayList items) {
        this.items = items;
    }

    public static final class QuestionCategoryViewHolder extends RecyclerView.ViewHolder {
        public MyBoldTextView numberText;
        public MaterialTextView categoryText;

        public QuestionCategoryViewHolder(@NonNull View v) {
            super(v);
            RelativeLayout item = v.findViewById(R.id.relativeLayout);
            numberText = v.findViewById(R.id.tvNumber);
            categoryText = v.findViewById(R.id.categoryName);

            CardView constraint = v.findViewById(R.id.constraint);
        }
    }

    @NonNull
    @Override
    public QuestionCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionCategoryViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_question_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionCategoryViewHolder holder, final int position) {
        // A new Random is created on every bind, so a row's badge colour can change each time the
        // row is rebound.
        Random rnd = new Random();

        // Each entry is a packed colour int of the kind GradientDrawable.setColor accepts.
        List<Integer> colorPalette = Arrays.asList(-957596, -686759, -416706, -1784274, -9977996, -10902850, -14642227, -5414233, -8366207, -1739917, -1023342, -4560696, -6982195, -8812853, -10177034, -11549705, -11677471, -11684180, -8271996, -5319295,  -30107, -2825897, -10929, -18611, -6190977, -7297874);
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setShape(GradientDrawable.RECTANGLE);
        // The eight values give an x and a y radius for each of the four corners, so every corner
        // is rounded by 8 pixels.
        colorDrawable.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});
        colorDrawable.setColor(colorPalette.get(rnd.nextInt(25)));

        holder.numberText.setBackground(colorDrawable);

        // %d formats the id using the default locale's digits.
        holder.numberText.setText(String.format("%d", items.get(position).id));
        holder.categoryText.setText(items.get(position).name);

        holder.itemView.setOnClickListener(new MenuClickListener(position, 1, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemListener {
    }
}
