/*
 * Click handler whose kind picks one of two unrelated actions on an untyped target. Kind 0, on the
 * theory PDF screen, collects the adapter's checked items. It then asks whether to add more
 * categories, answered by TheoryAddDialogListener or TheoryPdfDialogListener, or says that nothing
 * is chosen. Any other kind sets the drawing colour in a PdfTabsFragment to blue. target must
 * match the kind or the cast fails.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import app.quiz.ui.PdfTabsFragment;

public final class TheoryPdfClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public TheoryPdfClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TheoryPdfGeneratorActivity activity = (TheoryPdfGeneratorActivity) target;

                // With no adapter yet, the click does nothing.
                if (activity.adapter != null) {
                    final ArrayList<ItemModel> selected = new ArrayList<>();
                    for (ItemModel itemModel : activity.adapter.items) {
                        if (itemModel.checked) {
                            selected.add(itemModel);
                        }
                    }
                    Dialog dialog;
                    // "Yes" saves the picks and leaves the screen to gather more; "No" goes
                    // straight to PDF generation with kind 0.
                    if (!selected.isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Do you want to add more category?");
                        builder.setTitle("Add More Category!");
                        builder.setPositiveButton("Yes", new TheoryAddDialogListener(activity, selected));
                        builder.setNegativeButton("No", new TheoryPdfDialogListener(0, activity));
                        dialog = builder.create();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("You have not choose any questions yet!");
                        builder.setTitle("Please Choose question!");
                        builder.setPositiveButton("OK", new TheoryDismissListener());
                        dialog = builder.create();
                    }

                    dialog.show();
                }
                return;
            }
            // Every non-zero kind lands here. One resolved colour goes to the pen and both preview
            // circles, and the blue button is marked as the current choice.
            default: {
                PdfTabsFragment fragment = (PdfTabsFragment) target;

                @ColorInt
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_blue);
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.blueColorButton);
                return;
            }
        }
    }
}
