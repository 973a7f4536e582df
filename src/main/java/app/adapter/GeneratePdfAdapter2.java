/*
 * Lists question-and-answer items with a checkbox each, for choosing which ones go into a PDF, and
 * keeps a running selection count. selectedFlags holds one "1" string per checked item. Every
 * change is pushed to selectedItemsLiveData so an observer can read the list size; two rows with
 * one checked give ["1"]. setItems rebuilds the list from the items' checked flags.
 * GeneratePdfCheckListener and GeneratePdfRowClickListener add or remove one marker per toggle and
 * write the checked flag back into the model.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.model.ItemModel;
import androidx.core.text.HtmlCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class GeneratePdfAdapter2 extends RecyclerView.Adapter<GeneratePdfAdapter2.GeneratePdfViewHolder> {

    public ArrayList<ItemModel> items;
    /**
     * Always set to the selectedFlags instance itself. Observers are notified on each setValue
     * even though the object is the same one.
     */
    public final androidx.lifecycle.MutableLiveData selectedItemsLiveData = new androidx.lifecycle.MutableLiveData();
    /**
     * Every entry is the same string, so only the list's size carries meaning.
     */
    public final ArrayList selectedFlags = new ArrayList();

    public GeneratePdfAdapter2(ArrayList<ItemModel> items) {
        this.items = items;
    }

    public static final class GeneratePdfViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionText, optionAText, positionText;
        public AppCompatCheckBox checkBox;

        public GeneratePdfViewHolder(@NonNull View view) {
            super(view);
            // Initialise variables according to the xml for view holder
            questionText = view.findViewById(R.id.question);
            optionAText = view.findViewById(R.id.optionA);
            checkBox = view.findViewById(R.id.checkbox);
            positionText = view.findViewById(R.id.positionText);
        }
    }

    @Override
    public GeneratePdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GeneratePdfViewHolder(
                android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.row_generate_pdf_theory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GeneratePdfViewHolder holder, int position) {
        // Row numbers shown to the user start at one: position 0 displays "1".
        holder.positionText.setText(String.valueOf(position + 1));

        holder.questionText.setVisibility(View.VISIBLE);
        holder.questionText.setText(HtmlCompat.fromHtml(items.get(position).question, HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.optionAText.setText(HtmlCompat.fromHtml(items.get(position).answer, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The checkbox is reset from the model on each bind, so a recycled view does not keep the
        // previous row's tick.
        holder.checkBox.setChecked(items.get(position).checked);

        // Define click listener for the checkbox
        holder.checkBox.setOnClickListener(new GeneratePdfCheckListener(position, holder, this));

        // Define click listener for the whole item view
        holder.itemView.setOnClickListener(new GeneratePdfRowClickListener(position, holder, this));
    }

    // Replaces the items and rebuilds one selection marker per item whose select flag is true
    public final void setItems(ArrayList<ItemModel> items) {
        // The old list is cleared, then a fresh list filled from the argument takes its place.
        // Later edits to the caller's list therefore do not reach the adapter.
        this.items.clear();
        this.items = new ArrayList<>();
        this.items.addAll(items);
        selectedFlags.clear();
        // Example: three items with checked true, false, true give two markers, so an observer
        // sees size 2.
        for (ItemModel itemModel : items) {
            if (itemModel.checked) selectedFlags.add(String.valueOf(1));
        }

        // notifyDataSetChanged rebinds every row. The LiveData update follows on the same thread.
        notifyDataSetChanged();
        selectedItemsLiveData.setValue(selectedFlags);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
