/*
 * Runs one of three click actions, chosen by type. 0 applies the one-line PDF generator's
 * select-all box to every flashcard, 1 leaves drawing mode in the PDF viewer, and any other value
 * picks the green pen colour in PdfTabsFragment.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.bookmark.db.Flashcard;
import app.model.ItemModel;
import app.quiz.ui.PdfTabsFragment;
import app.quiz.ui.PdfViewerFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

public final class ToggleSelectClickListener implements View.OnClickListener {
    // Selects which action the click performs on the target.
    public final int type;
    public final Object target;

    public ToggleSelectClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                OneLinerPdfGeneratorActivity activity = (OneLinerPdfGeneratorActivity) target;
                ArrayList<ItemModel> items = new ArrayList<>();
                // Reads the box after the tap has changed it. Checked rebuilds every item as
                // checked, and unchecked rebuilds every item as unchecked, so earlier per-row
                // choices are replaced, e.g. 2 of 5 ticked then checking the box gives all 5
                // ticked.
                if (activity.selectAllCheckBox.isChecked()) {
                    for (Flashcard flashcard : activity.oneLiners) {
                        ItemModel model = new ItemModel();
                        model.question = flashcard.question;
                        model.answer = flashcard.answer;
                        model.checked = true;
                        items.add(model);
                    }
                    // The adapter gets new ItemModel objects made from activity.oneLiners, not the
                    // previous items.
                    activity.adapter.setItems(items);
                    activity.selectAllCheckBox.setText("UnSelect All");
                } else {
                    for (Flashcard flashcard : activity.oneLiners) {
                        // Logs the size before each add, so the values run from 0 to one less than
                        // the flashcard count.
                        Log.e("SingleLine", "size " + items.size());
                        ItemModel model = new ItemModel();
                        model.question = flashcard.question;
                        model.answer = flashcard.answer;
                        model.checked = false;
                        items.add(model);
                    }
                    activity.adapter.setItems(items);
                    activity.selectAllCheckBox.setText("Select All");
                }
                break;
            case 1:
                PdfViewerFragment viewerFragment = (PdfViewerFragment) target;
                // Acts only while the drawing view is visible; otherwise the click does nothing.
                if (viewerFragment.drawView.getVisibility() == View.VISIBLE) {
                    viewerFragment.drawView.setVisibility(View.GONE);
                    viewerFragment.drawText.setVisibility(View.GONE);
                    viewerFragment.drawToolsLayout.setVisibility(View.GONE);
                    // Clearing the canvas throws away the drawing, and the bottom sheet button is
                    // shown again so the viewer returns to its normal state.
                    viewerFragment.drawView.clearCanvas();
                    viewerFragment.showBottomSheet.setVisibility(View.VISIBLE);
                }
                break;
            default:
                PdfTabsFragment tabsFragment = (PdfTabsFragment) target;
                // The green colour goes to the drawing view and both preview circles, and the
                // green button is marked as selected.
                int emerald = ContextCompat.getColor(tabsFragment.requireContext(), R.color.color_green);
                tabsFragment.drawView.setColor(emerald);
                tabsFragment.opacityCircleView.setColor(emerald);
                tabsFragment.widthCircleView.setColor(emerald);
                tabsFragment.highlightSelectedColor(tabsFragment.greenColorButton);
                break;
        }
    }
}
