/*
 * Handles the "Yes" answer to the add-more-category prompt: it closes the dialog, appends the
 * checked items to the shared AppConstants.selectedItems and finishes GeneratePdfActivity. The
 * saved items outlive the screen, and GeneratePdfDialogListener later merges them with the next
 * screen's checks.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.images.AppConstants;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

public final class CategoryConfirmListener implements DialogInterface.OnClickListener {
    public final GeneratePdfActivity activity;
    public final ArrayList chosenItems;

    public CategoryConfirmListener(GeneratePdfActivity activity, ArrayList chosenItems) {
        this.activity = activity;
        this.chosenItems = chosenItems;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        AppConstants.selectedItems.addAll(chosenItems);
        activity.finish();
    }

}
