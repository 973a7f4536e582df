/*
 * Dispatches on mode: 0 is GeneratePdfActivity's generate button, which collects checked
 * ItemModels and either asks whether to add another category or warns that none is checked; 1 only
 * dismisses an AlertDialog; any other mode shows the opacity controls of PdfViewerFragment's
 * drawing tools and may slide their panel. In mode 0, Yes goes to CategoryConfirmListener with
 * this list, while No goes to GeneratePdfDialogListener, which scans the adapter again itself.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.model.ItemModel;
import app.quiz.ui.PdfViewerFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

public final class GenerateClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public GenerateClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder;
        switch (mode) {
            case 0:
                GeneratePdfActivity activity = (GeneratePdfActivity) this.owner;
                // Nothing happens while the activity has no adapter yet, so a tap before the list
                // is set shows no dialog.
                if (activity.adapter != null) {
                    ArrayList chosenList = new ArrayList();
                    // Only items whose checked flag was set by the row check boxes are kept; for
                    // example, 5 rows with rows 2 and 4 checked give a two-item list and the
                    // Yes/No prompt.
                    for (ItemModel item : activity.adapter.items) {
                        if (item.checked) {
                            chosenList.add(item);
                        }
                    }
                    Dialog dialog;
                    if (!chosenList.isEmpty()) {
                        builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Do you want to add more category?");
                        builder.setTitle("Add More Category!");
                        builder.setPositiveButton("Yes", new CategoryConfirmListener(activity, chosenList));
                        builder.setNegativeButton("No", new GeneratePdfDialogListener(activity));
                        dialog = builder.create();
                    } else {
                        builder = new AlertDialog.Builder(activity);
                        builder.setMessage("You have not choose any questions yet!");
                        builder.setTitle("Please Choose question!");
                        builder.setPositiveButton("OK", new DismissDialogListener2());
                        dialog = builder.create();
                    }
                    dialog.show();
                }
                break;
            case 1:
                AlertDialog dialog = (AlertDialog) this.owner;
                dialog.dismiss();
                break;
            default:
                PdfViewerFragment fragment = (PdfViewerFragment) this.owner;
                // The check runs before the visibilities below change, so it still sees which tool
                // was showing: at the 56dp offset the panel is slid with true, at 0 with the
                // opacity bar already visible it is slid with false, and at 0 with another tool
                // showing it stays put while only the controls switch.
                if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(56f)) {
                    fragment.slideLayout(fragment.drawToolsLayout, true);
                } else if (fragment.drawToolsLayout.getTranslationY() == fragment.dpToPx(0f) && fragment.opacitySeekBar.getVisibility() == View.VISIBLE) {
                    fragment.slideLayout(fragment.drawToolsLayout, false);
                }
                // One tool row is left visible: the opacity circle and seek bar are shown while
                // the width controls and colour palette are hidden.
                fragment.widthCircleView.setVisibility(View.GONE);
                fragment.opacityCircleView.setVisibility(View.VISIBLE);
                fragment.widthSeekBar.setVisibility(View.GONE);
                fragment.opacitySeekBar.setVisibility(View.VISIBLE);
                fragment.colorPalette.setVisibility(View.GONE);
                break;
        }

    }


}
