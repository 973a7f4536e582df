/*
 * Receives loaded database rows and builds a list screen from them, chosen by type. For the theory
 * PDF generator it turns each question record into an unchecked item with HTML line breaks,
 * creates the adapter, observes its selection and wires up the select-all button. For the question
 * category screen it maps category rows into list items and attaches a click handler.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.GeneratePdfAdapter2;
import app.adapter.QuestionCategoryAdapter;
import app.bookmark.db.QuestionRecord;
import app.handlers.CategoryClickHandler;
import app.listeners.SelectAllClickListener;
import app.model.CategoryItem;
import app.model.ItemModel;
import app.quiz.ui.QuestionCategoryFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

public final class ListLoadObserver implements Observer {
    // Selects which screen the observed list belongs to.
    public final int type;
    /**
     * Cast on each change to TheoryPdfGeneratorActivity when type is 0, otherwise to
     * QuestionCategoryFragment.
     */
    public final Object target;

    public ListLoadObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (type) {
            case 0:
                TheoryPdfGeneratorActivity activity = (TheoryPdfGeneratorActivity) target;
                List<QuestionRecord> records = (List<QuestionRecord>) data;
                ArrayList<ItemModel> models = new ArrayList<>();
                for (QuestionRecord record : records) {
                    ItemModel model = new ItemModel();
                    model.checked = false;
                    // Newlines become HTML breaks so the text keeps its line structure when
                    // rendered as HTML, e.g. "a\nb" becomes "a<br />b".
                    model.question = record.question.replaceAll("\n", "<br />");
                    model.answer = record.answer.replaceAll("\n", "<br />");
                    models.add(model);
                }

                // The adapter is stored on the activity before TheoryPdfObserver and the
                // select-all listener are created, so they can reach it through the activity; each
                // change creates a new adapter.
                activity.adapter = new GeneratePdfAdapter2(models);
                // The activity is the lifecycle owner, so this observer stops receiving updates
                // when the activity is destroyed.
                activity.adapter.selectedItemsLiveData.observe(activity, new TheoryPdfObserver(activity));
                activity.recyclerView.setAdapter(activity.adapter);

                // The select-all listener gets the raw records, not the converted models.
                activity.selectAll.setOnClickListener(new SelectAllClickListener(1, activity, records));
                break;
            default:
                QuestionCategoryFragment fragment = (QuestionCategoryFragment) target;
                // The database row type shares its simple name with the model CategoryItem
                // imported above, so it is written out in full.
                List<app.bookmark.db.CategoryItem> categories = (List<app.bookmark.db.CategoryItem>) data;
                // An empty result returns early, so the adapter already on screen stays.
                if (categories.isEmpty()) {
                    return;
                }

                ArrayList<CategoryItem> itemList = new ArrayList<>();

                for (app.bookmark.db.CategoryItem row : categories) {
                    CategoryItem item = new CategoryItem();
                    item.id = row.id;
                    item.name = row.category;

                    itemList.add(item);
                }
                QuestionCategoryAdapter adapter = new QuestionCategoryAdapter(itemList);
                fragment.recyclerView.setAdapter(adapter);
                // Category taps are passed to CategoryClickHandler, which holds the fragment.
                adapter.listener = new CategoryClickHandler(fragment);
                break;
        }
    }
}
