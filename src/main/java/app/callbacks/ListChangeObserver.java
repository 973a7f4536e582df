/*
 * Observes LiveData lists for two screens, chosen by type. For the one-line PDF generator it
 * receives the selected items and updates the count label and the select-all box. For the progress
 * screen it turns sub category rows into list items and installs a new ProgressAdapter on each
 * non-empty change.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GeneratePdfAdapter;
import app.adapter.NativeAdAdapter;
import app.adapter.ProgressAdapter;
import app.bookmark.db.SubCategory;
import app.model.CategoryItem;
import app.model.ItemModel;
import app.quiz.ui.ProgressFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

public final class ListChangeObserver implements Observer, NativeAdAdapter.ItemListener {
    // Selects which screen the observed list belongs to.
    public final int type;
    /**
     * Cast on each change to OneLinerPdfGeneratorActivity when type is 0, otherwise to
     * ProgressFragment.
     */
    public final Object target;

    public ListChangeObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (type) {
            case 0:
                OneLinerPdfGeneratorActivity activity = (OneLinerPdfGeneratorActivity) target;
                // Here the data is the selected items, not the full list; the unchecked cast
                // relies on the LiveData holding ItemModel lists.
                List<ItemModel> items = (List<ItemModel>) data;
                // An empty selection only resets the count, and the select-all box keeps its
                // current state.
                if (items.size() == 0) {
                    activity.selectedText.setText("0");
                } else {
                    activity.selectedText.setText(String.valueOf(items.size()));
                    // Compares the selection size with the full list size, e.g. 3 of 10 shows
                    // "Select All" unchecked and 10 of 10 shows "UnSelect All" checked; a larger
                    // size matches neither branch and leaves the box unchanged.
                    if (items.size() < activity.adapter.getCurrentList().size()) {
                        activity.selectAllCheckBox.setText("Select All");
                        activity.selectAllCheckBox.setChecked(false);
                    } else if (items.size() == activity.adapter.getCurrentList().size()) {
                        activity.selectAllCheckBox.setText("UnSelect All");
                        activity.selectAllCheckBox.setChecked(true);
                    }
                }
                break;
            default:
                ProgressFragment fragment = (ProgressFragment) target;
                List<SubCategory> subCategories = (List<SubCategory>) data;
                // An empty list returns early, so the adapter already on screen stays.
                if (subCategories.isEmpty()) {
                    return;
                }

                ArrayList<CategoryItem> itemList = new ArrayList<>();

                for (SubCategory row : subCategories) {
                    CategoryItem item = new CategoryItem();
                    item.id = row.id;
                    item.name = row.subCategory;
                    item.questionCount = row.noQuestions;
                    itemList.add(item);
                }

                // The old adapter is replaced on each change, and the fragment's database and
                // categoryId are passed in with the items.
                ProgressAdapter adapter = new ProgressAdapter(itemList, fragment.database, fragment.categoryId);
                fragment.recyclerView.setAdapter(adapter);
                break;
        }

    }
}
