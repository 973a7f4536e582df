/*
 * Positive-button handler for the one-liner "add more" dialog: it closes the dialog, adds the
 * checked items to the shared one-liner list and finishes the activity so more can be picked
 * elsewhere.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;
import app.images.AppConstants;

public final class OneLinerAddDialogListener implements DialogInterface.OnClickListener {

    public final OneLinerPdfGeneratorActivity activity;
    public final ArrayList<ItemModel> selected;

    public OneLinerAddDialogListener(OneLinerPdfGeneratorActivity activity, ArrayList<ItemModel> selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The items are appended, not replacing earlier ones, so picks from several rounds
        // accumulate until the PDF is built.
        AppConstants.selectedOneLinerItems.addAll(selected);
        activity.finish();
    }
}
