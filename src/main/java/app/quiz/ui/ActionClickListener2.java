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
 * type object is cast to, so the two must match or the cast throws.
 */
public final class ActionClickListener2 implements android.view.View.OnClickListener {

    public final int action;
    public final Object object;

    @Override
    public void onClick(View v)
    {
        switch (action) {
            // Action 0 sets blue as the drawing colour and shows it in both preview circles.
            case 0: {
                int color = ContextCompat.getColor(((PdfViewerFragment) object).requireContext(), R.color.color_blue);
                ((PdfViewerFragment) object).drawView.setColor(color);
                ((PdfViewerFragment) object).opacityCircleView.setColor(color);
                ((PdfViewerFragment) object).widthCircleView.setColor(color);
                ((PdfViewerFragment) object).highlightSelectedColor(((PdfViewerFragment) object).blueColor);
                return;
            }
            // Action 1 just closes the dialog.
            case 1: {
                String[] permissions1 = PdfTabsFragment.PERMISSIONS_STORAGE;
                ((AlertDialog) object).dismiss();
                return;
            }
            // Action 2 opens the category spinner behind a BookmarkFragment2 label.
            case 2: {
                ((BookmarkFragment2) object).categorySpinner.performClick();
                return;
            }
            // Any other code expects a WorkSheetFragment and repeats its start-button checks:
            // category first, then a required subcategory.
            default: {
                if (((WorkSheetFragment) object).categoryId == 0) {
                    Toast.makeText(((WorkSheetFragment) object).context(), "please select category", Toast.LENGTH_SHORT).show();
                } else if (((WorkSheetFragment) object).hasSubCategories && ((WorkSheetFragment) object).subCategoryId == 0) {
                    Toast.makeText(((WorkSheetFragment) object).context(), "please select subCategory", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(((WorkSheetFragment) object).context(), GeneratePdfActivity.class);
                    intent.putExtra("catId", ((WorkSheetFragment) object).categoryId);
                    intent.putExtra("subCatId", ((WorkSheetFragment) object).subCategoryId);
                    intent.putExtra("category", ((WorkSheetFragment) object).categoryNameText.getText().toString());
                    intent.putExtra("subcategory", ((WorkSheetFragment) object).subCategoryNameText.getText().toString());
                    intent.putExtra("AddAnswers", ((WorkSheetFragment) object).answerCheckBox.isChecked());
                    ((WorkSheetFragment) object).startActivity(intent);
                }
            }
        }
    }

    public ActionClickListener2(int action, Object object) {

        this.action = action;
        this.object = object;
    }
}
