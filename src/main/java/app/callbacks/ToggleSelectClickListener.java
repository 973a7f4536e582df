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

/**
 * The type value picks the action. Type 0 is select all or none on the one-liner screen, type 1 is
 * leaving draw mode in the PDF viewer, and any other value picks the green pen.
 */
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
                ArrayList<ItemModel> itemArrayList = new ArrayList<>();
                // The check box state has already flipped when the click arrives, so checked means
                // select every item.
                if (activity.selectAllCheckBox.isChecked()) {
                    // Fresh models are built from the source flashcards each time. Any earlier
                    // per-item edits are replaced by the submitted list.
                    for (Flashcard data : activity.oneLiners) {
                        ItemModel model = new ItemModel();
                        model.question = data.question;
                        model.answer = data.answer;
                        model.checked = true;
                        itemArrayList.add(model);
                    }
                    activity.adapter.setItems(itemArrayList);
                    activity.selectAllCheckBox.setText("UnSelect All");
                } else {
                    for (Flashcard data : activity.oneLiners) {
                        Log.e("SingleLine", "size " + itemArrayList.size());
                        ItemModel model = new ItemModel();
                        model.question = data.question;
                        model.answer = data.answer;
                        model.checked = false;
                        itemArrayList.add(model);
                    }
                    activity.adapter.setItems(itemArrayList);
                    activity.selectAllCheckBox.setText("Select All");
                }
                break;
            case 1:
                PdfViewerFragment pdfFrag = (PdfViewerFragment) target;
                // Draw mode is left only if it is active. Clearing the drawing and showing the
                // bottom-sheet button restores the reading state.
                if (pdfFrag.drawView.getVisibility() == View.VISIBLE) {
                    pdfFrag.drawView.setVisibility(View.GONE);
                    pdfFrag.drawText.setVisibility(View.GONE);
                    pdfFrag.drawToolsLayout.setVisibility(View.GONE);
                    pdfFrag.drawView.clearCanvas();
                    pdfFrag.showBottomSheet.setVisibility(View.VISIBLE);
                }
                break;
            default:
                PdfTabsFragment pFrag = (PdfTabsFragment) target;
                // The same color goes to the pen and both preview circles, so they stay in sync.
                int emerald = ContextCompat.getColor(pFrag.requireContext(), R.color.color_green);
                pFrag.drawView.setColor(emerald);
                pFrag.opacityCircleView.setColor(emerald);
                pFrag.widthCircleView.setColor(emerald);
                pFrag.highlightSelectedColor(pFrag.greenColorButton);
                break;
        }
    }
}
