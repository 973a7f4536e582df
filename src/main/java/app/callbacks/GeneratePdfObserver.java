/*
 * Adapts callbacks from two screens onto one object that holds an untyped target. When a list of
 * stored questions arrives, it turns each Question into an unchecked ItemModel with plain-text
 * question and labelled options, and installs a fresh GeneratePdfAdapter on the activity. When the
 * PDF view finishes loading, it refreshes the fragment's menu. Each callback casts target to the
 * one type it needs, so an observer must be built with the matching target.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BookmarkAdapter3;
import app.adapter.GeneratePdfAdapter;
import app.bookmark.db.Question;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import androidx.core.text.HtmlCompat;
import app.quiz.ui.PdfTabsFragment;

/**
 * target is cast per callback: a GeneratePdfActivity in onChanged, a PdfTabsFragment in
 * loadComplete.
 */
public final class GeneratePdfObserver implements Observer<List<Question>>, OnLoadCompleteListener, BookmarkAdapter3.BookmarkCallback {

    public final Object target;

    public GeneratePdfObserver(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(List<Question> questions) {
        GeneratePdfActivity activity = (GeneratePdfActivity) target;

        ArrayList<ItemModel> itemModels = new ArrayList<>();
        // Each delivery rebuilds the whole list, so any earlier ticks are lost and every item
        // starts with checked set to false.
        for (Question question : questions) {
            ItemModel itemModel = new ItemModel();
            itemModel.checked = false;
            // HTML is flattened to plain text. Options are concatenated with a label, which also
            // turns the Spanned into a String, so an option "<b>Red</b>" becomes "(A) Red".
            itemModel.question = HtmlCompat.fromHtml(question.question, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            // A null or empty option is not assigned, so questions with fewer options simply leave
            // those ItemModel fields untouched.
            if (question.optionA != null && question.optionA.length() > 0) {
                itemModel.optionA = "(A) " + HtmlCompat.fromHtml(question.optionA, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionB != null && question.optionB.length() > 0) {
                itemModel.optionB = "(B) " + HtmlCompat.fromHtml(question.optionB, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionC != null && question.optionC.length() > 0) {
                itemModel.optionC = "(C) " + HtmlCompat.fromHtml(question.optionC, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionD != null && question.optionD.length() > 0) {
                itemModel.optionD = "(D) " + HtmlCompat.fromHtml(question.optionD, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionE != null && question.optionE.length() > 0) {
                itemModel.optionE = "(E) " + HtmlCompat.fromHtml(question.optionE, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            itemModel.answer = question.answer;
            itemModel.explanation = question.notes;
            // The stored flag is an int, and only 1 counts as an image question.
            itemModel.isImage = question.isImage == 1;
            itemModels.add(itemModel);
        }
        // Order matters: the adapter must exist before its selectionLiveData can be observed, and
        // it is attached to the RecyclerView only after the observer is wired.
        activity.adapter = new GeneratePdfAdapter(activity, itemModels);
        activity.adapter.selectionLiveData.observe(activity, new DataObserver(0, activity));
        activity.recyclerView.setAdapter(activity.adapter);
        // Select-all gets the raw Question list from this delivery, not the converted items.
        activity.selectAll.setOnClickListener(new SelectAllClickListener(activity, questions));
    }

    @Override
    public final void loadComplete(int nbPages) {
        PdfTabsFragment fragment = (PdfTabsFragment) target;
        // The refresh is skipped if the menu has not been prepared yet, so a load that completes
        // first does not touch the menu.
        if (fragment.menuPrepared) {
            fragment.refreshMenu();
        }
    }
}
