/*
 * Handles the select-all tick on the theory PDF screen by building fresh rows from the stored
 * question records, all with the box's current state, and handing the whole list to the screen's
 * adapter.
 */
package app.listeners;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.db.QuestionRecord;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

/**
 * "Select All" of the theory PDF screen: rebuilds every question as selected or unselected,
 * following the check box state after the click.
 */
public final class SelectAllClickListener implements View.OnClickListener {
    public final int kind;
    public final TheoryPdfGeneratorActivity activity;
    public final List<QuestionRecord> records;

    public SelectAllClickListener(int kind, TheoryPdfGeneratorActivity activity, List<QuestionRecord> records) {
        this.kind = kind;
        this.activity = activity;
        this.records = records;
    }

    @Override
    public final void onClick(View view) {
        boolean checked = activity.selectAll.isChecked();
        ArrayList<ItemModel> models = new ArrayList<>();
        for (QuestionRecord item : records) {
            ItemModel model = new ItemModel();
            model.checked = checked;
            // replaceAll treats "\n" as a regex matching each newline, so "Q1\nQ2" becomes "Q1<br
            // />Q2".
            model.question = item.question.replaceAll("\n", "<br />");
            model.answer = item.answer.replaceAll("\n", "<br />");
            models.add(model);
        }
        // The adapter gets an entirely new list, so ticks set row by row before are overwritten.
        activity.adapter.setItems(models);
        activity.selectAll.setText(checked ? "UnSelect All" : "Select All");
    }
}
