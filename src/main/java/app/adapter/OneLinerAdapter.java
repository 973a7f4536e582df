/*
 * Shows one-line questions with their answers and a checkbox each. It is backed by a ListAdapter
 * that diffs submitted lists with the given ItemDiffCallback. selectedFlags holds one "1" per
 * checked item and is published through selectedItems. setItems rebuilds it from the checked
 * flags, and OneLinerCheckListener changes it by one per row tap. answersVisible decides on each
 * bind whether answer lines show.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ItemDiffCallback;

public final class OneLinerAdapter extends ListAdapter<ItemModel, OneLinerAdapter.OneLinerViewHolder> {

    /**
     * Receives the selectedFlags list itself each time, so observers read its size as the number
     * of selected items.
     */
    public final MutableLiveData<List<String>> selectedItems = new MutableLiveData<>();
    public final ArrayList selectedFlags = new ArrayList();

    /**
     * Only onBindViewHolder reads this, so a change appears only after rows are rebound.
     */
    public boolean answersVisible = true;

    public OneLinerAdapter(ItemDiffCallback itemDiffCallback) {
        super(itemDiffCallback);
    }

    @NonNull
    @Override
    public OneLinerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OneLinerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_liner_pdf_generator, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OneLinerViewHolder holder, int position) {
        // Text is set as plain text here, so any markup in a question or answer shows exactly as
        // written.
        holder.questionText.setText(getCurrentList().get(position).question);
        holder.answerText.setText(getCurrentList().get(position).answer);
        holder.checkBox.setChecked(getCurrentList().get(position).checked);
        // GONE rather than INVISIBLE, so a hidden answer takes no space in the row.
        holder.answerText.setVisibility(answersVisible ? View.VISIBLE : View.GONE);

        // Define click listener for the checkbox
        holder.checkBox.setOnClickListener(new SelectClickListener2(position, holder, this));

        // Define click listener for the whole item view
        holder.itemView.setOnClickListener(new OneLinerCheckListener(position, holder, this));
    }

    // Submits a new list and rebuilds one selection marker per item whose select flag is true
    public final void setItems(ArrayList<ItemModel> items) {
        // Markers are rebuilt and published before the new list goes to submitList, which may
        // apply it only after a background diff.
        selectedFlags.clear();
        // Example: items with checked false, true, true give two markers.
        for (ItemModel itemModel : items) {
            if (itemModel.checked) selectedFlags.add(String.valueOf(1));
        }
        selectedItems.setValue(selectedFlags);
        submitList(items);
    }

    public static final class OneLinerViewHolder extends RecyclerView.ViewHolder {
        public MaterialTextView questionText;
        public MaterialTextView answerText;
        public AppCompatCheckBox checkBox;

        public OneLinerViewHolder(View view) {
            super(view);
            // Initialise variables according to the xml for view holder
            MaterialTextView positionText = view.findViewById(R.id.positionText);
            questionText = view.findViewById(R.id.question);
            answerText = view.findViewById(R.id.answer);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }
}
