/*
 * Rebuilds the whole PDF-selection list when the select-all toggle is tapped, marking every
 * question checked or unchecked. Each stored question becomes a display model with its HTML turned
 * into plain text and option labels added. The adapter receives the new list in one updateItems
 * call. The toggle's checked state decides the branch, and the label set here is also rewritten by
 * DataObserver kind 0 when the selection changes.
 */
package app.callbacks;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bookmark.db.Question;
import app.model.ItemModel;

import androidx.core.text.HtmlCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

public final class SelectAllClickListener implements View.OnClickListener {
    public final GeneratePdfActivity activity;
    public final List questions;

    public SelectAllClickListener(GeneratePdfActivity activity, List questions) {
        this.activity = activity;
        this.questions = questions;
    }
    @Override
    public final void onClick(View view) {
        ArrayList<ItemModel> itemModels = new ArrayList<ItemModel>();
        Iterator itemIterator;
        // The toggle has already flipped by the time onClick runs, so a checked state means every
        // item is now marked.
        if (activity.selectAll.isChecked()) {
            for (itemIterator = questions.iterator(); itemIterator.hasNext(); ) {
                // Each element must be a Question, or the cast throws ClassCastException.
                Question question = (Question) itemIterator.next();
                ItemModel model = new ItemModel();
                model.checked = true;
                // Legacy-mode HTML parsing drops tags and resolves entities, so the stored
                // question is plain text.
                model.question = HtmlCompat.fromHtml(question.question, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
                // Options that are null or empty stay unset; the others get a letter prefix, so an
                // optionA of <b>Delhi</b> becomes (A) Delhi.
                if (question.optionA != null && question.optionA.length() > 0) {
                    model.optionA = new StringBuilder("(A) ").append(HtmlCompat.fromHtml(question.optionA, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
                }
                if (question.optionB != null && question.optionB.length() > 0) {
                    model.optionB = "(B) " + HtmlCompat.fromHtml(question.optionB, HtmlCompat.FROM_HTML_MODE_LEGACY);
                }
                if (question.optionC != null && question.optionC.length() > 0) {
                    model.optionC = new StringBuilder("(C) ").append(HtmlCompat.fromHtml(question.optionC, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
                }
                if (question.optionD != null && question.optionD.length() > 0) {
                    model.optionD = "(D) " + HtmlCompat.fromHtml(question.optionD, HtmlCompat.FROM_HTML_MODE_LEGACY);
                }
                if (question.optionE != null && question.optionE.length() > 0) {
                    model.optionE = new StringBuilder("(E) ").append(HtmlCompat.fromHtml(question.optionE, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
                }
                // Answer and notes are copied raw, without HTML conversion or a letter prefix.
                model.answer = question.answer;
                model.explanation = question.notes;
                // Only isImage 1 counts as an image.
                model.isImage = (question.isImage == 1);
                itemModels.add(model);
            }
            // A whole new list of models is passed, with every item carrying the same checked
            // value.
            activity.adapter.updateItems(itemModels);
            activity.selectAll.setText("UnSelect All");
            return;
        }
        // Same mapping as above, with checked false and the label reset to Select All.
        for (itemIterator = questions.iterator(); itemIterator.hasNext(); ) {
            Question question = (Question) itemIterator.next();
            ItemModel model = new ItemModel();
            model.checked = false;
            model.question = HtmlCompat.fromHtml(question.question, HtmlCompat.FROM_HTML_MODE_LEGACY).toString();
            if (question.optionA != null && question.optionA.length() > 0) {
                model.optionA = new StringBuilder("(A) ").append(HtmlCompat.fromHtml(question.optionA, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
            }
            if (question.optionB != null && question.optionB.length() > 0) {
                model.optionB = "(B) " + HtmlCompat.fromHtml(question.optionB, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionC != null && question.optionC.length() > 0) {
                model.optionC = new StringBuilder("(C) ").append(HtmlCompat.fromHtml(question.optionC, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
            }
            if (question.optionD != null && question.optionD.length() > 0) {
                model.optionD = "(D) " + HtmlCompat.fromHtml(question.optionD, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            if (question.optionE != null && question.optionE.length() > 0) {
                model.optionE = new StringBuilder("(E) ").append(HtmlCompat.fromHtml(question.optionE, HtmlCompat.FROM_HTML_MODE_LEGACY)).toString();
            }
            model.answer = question.answer;
            model.explanation = question.notes;
            model.isImage = (question.isImage == 1);
            itemModels.add(model);
        }
        activity.adapter.updateItems(itemModels);
        activity.selectAll.setText("Select All");
    }
}
