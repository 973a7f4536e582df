/*
 * Reacts to taps on the PDF tool screens and the one-line category list, choosing the action from
 * an integer fixed at construction. For the PDF generator it collects the checked items and asks
 * in a dialog whether to add more categories; the listeners attached to that dialog take the
 * selection further. A pen colour tap sets the same colour on the drawing view and on both preview
 * circles so they stay in step.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.model.ItemModel;
import app.quiz.ui.PdfTabsFragment;
import app.quiz.ui.SingleLineCategoryFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

/**
 * The type value picks the action and the runtime class of target. Type 0 is the PDF generator, 1
 * is the pink pen, 2 opens the category spinner, and any other value treats target as a dialog to
 * dismiss.
 */
public final class DialogClickListener implements View.OnClickListener {
    // Selects which action the click performs on the target.
    public final int type;
    /**
     * Cast according to type when clicked; an object of the wrong class throws ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                OneLinerPdfGeneratorActivity activity = (OneLinerPdfGeneratorActivity) target;
                // Keeps only the checked rows of the adapter's current list, in list order.
                ArrayList<ItemModel> selectedItems = new ArrayList<>();
                for (ItemModel item : activity.adapter.getCurrentList()) {
                    if (item.checked) {
                        selectedItems.add(item);
                    }
                }

                AlertDialog dialog;
                // With a selection, Yes passes it to OneLinerAddDialogListener and No hands the
                // activity to OneLinerPdfDialogListener; with nothing selected, a plain OK dialog
                // appears instead.
                if (!(selectedItems.isEmpty())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Add More Category!");
                    builder.setMessage("Do you want to add more category?");
                    builder.setPositiveButton("Yes", new OneLinerAddDialogListener(activity, selectedItems));
                    builder.setNegativeButton("No", new OneLinerPdfDialogListener(activity));
                    dialog = builder.create();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Please Choose question!");
                    builder.setMessage("You have not choose any questions yet!");
                    builder.setPositiveButton("OK", new DismissDialogListener());
                    dialog = builder.create();
                }
                dialog.show();
                break;
            case 1:
                PdfTabsFragment tabsFragment = (PdfTabsFragment) target;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                int pink = ContextCompat.getColor(tabsFragment.requireContext(), R.color.color_pink);
                tabsFragment.drawView.setColor(pink);
                tabsFragment.opacityCircleView.setColor(pink);
                tabsFragment.widthCircleView.setColor(pink);
                // Marks the pink button as the current choice among the colour buttons.
                tabsFragment.highlightSelectedColor(tabsFragment.pinkColorButton);
                break;
            case 2:
                SingleLineCategoryFragment categoryFragment = (SingleLineCategoryFragment) target;
                // performClick opens the spinner's dropdown as if the user had tapped it.
                categoryFragment.categorySpinner.performClick();
                break;
            default:
                ((AlertDialog) target).dismiss();
                break;
        }
    }
}
