/*
 * Dispatches a click to one of four actions fixed at construction: blue pen colour on a
 * PdfViewerFragment, dismissing an AlertDialog, opening a BookmarkFragment2's category spinner, or
 * checking a WorkSheetFragment's picks and launching GeneratePdfActivity. Both fields are final,
 * so a given listener does the same thing on every click.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;

/**
 * One click listener shared by several screens; the action code picks both the behaviour and the
 * type target is cast to, so the two must match or the cast throws.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {

    public final int action;
    public final Object target;

    @Override
    public void onClick(View v)
    {
        switch (action) {
            case 0: {
                // The colour resource is resolved through the fragment's context, which throws if
                // the fragment is detached. The same value then goes to the draw view and both
                // preview circles, and only after that is the blue button marked.
                int color = ContextCompat.getColor(((PdfViewerFragment) target).requireContext(), R.color.color_blue);
                ((PdfViewerFragment) target).drawView.setColor(color);
                ((PdfViewerFragment) target).opacityCircleView.setColor(color);
                ((PdfViewerFragment) target).widthCircleView.setColor(color);
                ((PdfViewerFragment) target).highlightSelectedColor(((PdfViewerFragment) target).blueColor);
                return;
            }
            case 1: {
                ((AlertDialog) target).dismiss();
                return;
            }
            // performClick opens the spinner's dropdown, so the styled label acts as the spinner's
            // trigger.
            case 2: {
                ((BookmarkFragment2) target).categorySpinner.performClick();
                return;
            }
            default: {
                // Every action other than 0, 1 and 2 ends up here, so target must then be a
                // WorkSheetFragment. The checks match the fragment's own start button: a
                // categoryId of 0 is refused first, and a subCategoryId of 0 is refused only when
                // hasSubCategories is true.
                if (((WorkSheetFragment) target).categoryId == 0) {
                    Toast.makeText(((WorkSheetFragment) target).requireContext(), "please select category", Toast.LENGTH_SHORT).show();
                } else if (((WorkSheetFragment) target).hasSubCategories && ((WorkSheetFragment) target).subCategoryId == 0) {
                    Toast.makeText(((WorkSheetFragment) target).requireContext(), "please select subCategory", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(((WorkSheetFragment) target).requireContext(), GeneratePdfActivity.class);
                    intent.putExtra("catId", ((WorkSheetFragment) target).categoryId);
                    intent.putExtra("subCatId", ((WorkSheetFragment) target).subCategoryId);
                    intent.putExtra("category", ((WorkSheetFragment) target).categoryNameText.getText().toString());
                    intent.putExtra("subcategory", ((WorkSheetFragment) target).subCategoryNameText.getText().toString());
                    intent.putExtra("AddAnswers", ((WorkSheetFragment) target).answerCheckBox.isChecked());
                    ((WorkSheetFragment) target).startActivity(intent);
                }
            }
        }
    }

    public ActionClickListener2(int action, Object target) {

        this.action = action;
        this.target = target;
    }
}
