/*
 * Lists ItemModel questions with their options and a checkbox, so the user can pick rows. A
 * question is shown as an asset picture, as text plus a picture when it contains "#", or as HTML
 * text. Selection is kept in three places that are updated together: ItemModel.checked, the row's
 * checkbox, and checkedItems, which gets one "1" per selected row and is published through
 * selectionLiveData after each change. updateItems replaces the data and rebuilds the selection
 * from the new items.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.images.PdfHelper;
import app.listeners.PdfImageClickListener;
import app.model.ItemModel;

import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.widget.TouchImageView;

public final class GeneratePdfAdapter extends RecyclerView.Adapter<GeneratePdfAdapter.GeneratePdfViewHolder> {
    public final Activity activity;
    /**
     * Always set to the checkedItems instance itself, so observers read the live list; its size is
     * the number of selected rows.
     */
    public final MutableLiveData<List<String>> selectionLiveData = new MutableLiveData<>();
    /**
     * Raw list of "1" markers where only the size carries meaning; for example, three selected
     * rows give ["1","1","1"].
     */
    public final ArrayList checkedItems = new ArrayList<>();
    public ArrayList<ItemModel> items;

    public final static class GeneratePdfViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionView,
                optionAView,
                optionBView,
                optionCView,
                optionDView,
                optionEView,
                positionView;

        public TouchImageView imageView;

        public AppCompatCheckBox checkBox;

        public GeneratePdfViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.question);
            optionAView = view.findViewById(R.id.optionA);
            optionBView = view.findViewById(R.id.optionB);
            optionCView = view.findViewById(R.id.optionC);
            optionDView = view.findViewById(R.id.optionD);
            optionEView = view.findViewById(R.id.optionE);
            checkBox = view.findViewById(R.id.checkbox);
            imageView = view.findViewById(R.id.imageView);
            positionView = view.findViewById(R.id.positionText);
        }
    }

    public GeneratePdfAdapter(GeneratePdfActivity activity, ArrayList<ItemModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public GeneratePdfViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GeneratePdfViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.row_generate_pdf_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(GeneratePdfViewHolder holder, int position) {
        // Row numbers shown to the user start at 1.
        holder.positionView.setText(String.valueOf(position + 1));
        final ItemModel item = items.get(position);

        if (item.isImage) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.questionView.setVisibility(View.GONE);
            // Cleared before loading, so that if the asset read fails the row does not keep a
            // picture from the item it showed before.
            holder.imageView.setImageDrawable(null);
            try {
                // For an image item, question holds the asset path instead of question text.
                holder.imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, item.question));
            } catch (IOException e) {
                e.printStackTrace();
            }
            holder.imageView.setOnClickListener(new PdfImageClickListener(1, this, item));
        } else {
            // Both views are reset for text items because a recycled row may have come from an
            // image item.
            holder.imageView.setVisibility(View.GONE);
            holder.questionView.setVisibility(View.VISIBLE);

            // Text of the form "text#asset" shows the text and the asset picture together; for
            // "Q1#img.png", parts[0] is "Q1" and parts[1] is "img.png". Text with "#" but nothing
            // after it gives a single element, and parts[1] then throws.
            if (item.question.contains("#")) {
                final String[] parts = item.question.split("#");
                holder.imageView.setVisibility(View.VISIBLE);
                holder.questionView.setText(parts[0]);
                try {
                    holder.imageView.setImageBitmap(PdfHelper.loadAssetBitmap(activity, parts[1]));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                holder.imageView.setOnClickListener(new PdfImageClickListener(1, this, parts));

            } else {
                // Plain questions may contain HTML markup, which is rendered in legacy mode like
                // the options.
                holder.questionView.setText(HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
        }

        holder.optionAView.setText(HtmlCompat.fromHtml(item.optionA, HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.optionBView.setText(HtmlCompat.fromHtml(item.optionB, HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.optionCView.setText(HtmlCompat.fromHtml(item.optionC, HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.optionDView.setText(HtmlCompat.fromHtml(item.optionD, HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Only the fifth option is optional; options A to D are always shown.
        if (item.optionE != null) {
            holder.optionEView.setVisibility(View.VISIBLE);
            holder.optionEView.setText(HtmlCompat.fromHtml(item.optionE, HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            // a recycled row may still show the previous item's fifth option
            holder.optionEView.setVisibility(View.GONE);
        }

        // The box follows the model on every bind, so a recycled row shows this item's state.
        holder.checkBox.setChecked(item.checked);
        holder.checkBox.setOnClickListener(new app.callbacks.ActionClickListener(this, item, holder, 1));
        // A tap anywhere on the row toggles selection through ActionClickListener action 0; the
        // checkbox has its own handler above.
        holder.itemView.setOnClickListener(new ActionClickListener(this, holder, item, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The held list is cleared and then replaced by a new copy of the argument. If the argument is
     * the very list this adapter already holds, the clear empties it first and the adapter ends up
     * with no rows.
     */
    public void updateItems(ArrayList<ItemModel> items) {
        this.items.clear();
        this.items = new ArrayList<ItemModel>();
        this.items.addAll(items);

        // Selection is rebuilt from the new items: five items with two checked leave checkedItems
        // holding two markers.
        checkedItems.clear();
        for (ItemModel item : items) {
            if (item.checked) {
                checkedItems.add("1");
            }
        }


        // Rows are rebound before the selection is published, the same order ActionClickListener
        // uses.
        notifyDataSetChanged();
        selectionLiveData.setValue(checkedItems);
    }

    /**
     * Shows one asset picture in a cancelable dialog sized to fill the screen; if the read fails,
     * the dialog still opens, with no picture.
     */
    public final void showImageDialog(Activity context, String imagePath) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.extra_note_diload, null, false);
        builder.setView(view);
        Dialog dialog = builder.create();

        // set width and height of dialog
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The window attributes are written back before show(), so the dialog opens at full size.
        dialog.getWindow().setAttributes(params);

        TouchImageView imageView = view.findViewById(R.id.imageView);

        try {
            imageView.setImageBitmap(PdfHelper.loadAssetBitmap(context, imagePath));
        } catch (IOException e) {
            e.printStackTrace();
        }

        dialog.setCancelable(true);
        dialog.show();
    }
}
