/*
 * Positive-button handler for the theory "add more" dialog: it closes the dialog, appends this
 * screen's checked items to the shared selectedItems list and finishes the activity.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import app.images.AppConstants;

public final class TheoryAddDialogListener implements DialogInterface.OnClickListener {

    public final TheoryPdfGeneratorActivity activity;
    public final ArrayList<ItemModel> selected;

    public TheoryAddDialogListener(TheoryPdfGeneratorActivity activity, ArrayList<ItemModel> selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Appending lets picks from several rounds build up; TheoryPdfDialogListener later starts
        // from this list.
        AppConstants.selectedItems.addAll(selected);
        activity.finish();
    }
}
