/*
 * One click listener serves three screens, picking its behaviour from the action code given at
 * construction and casting the stored fragment to the type that code expects. Code 0 sets a PDF
 * viewer fragment's drawing pen and both preview circles to green and highlights the green swatch.
 * Code 1 checks the category fragment's selections and either starts the one-liner PDF generator
 * or shows a toast. Every other code opens a bookmark fragment's sub category spinner. The action
 * and fragment must be paired to match, since a mismatched pair fails with a ClassCastException on
 * click.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PdfViewerFragment fragment = (PdfViewerFragment) this.target;
                // The same green is applied to the pen and both preview circles, so they stay in
                // step.
                int color = ContextCompat.getColor(fragment.requireContext(), R.color.color_green);
                fragment.drawView.setColor(color);
                fragment.opacityCircleView.setColor(color);
                fragment.widthCircleView.setColor(color);
                fragment.highlightSelectedColor(fragment.greenColor);
                return;
            }
            case 1: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                Context context;
                String message;
                // An id of -1 means no category has been picked yet, so the generator is never
                // started without one.
                if (fragment.selectedCategoryId == -1) {
                    context = fragment.requireContext();
                    message = "please select category";
                } else {
                    // A sub category is required only when the chosen category has some; otherwise
                    // its stored id is passed as it is, which may be -1.
                    if (!fragment.hasSubCategories || fragment.selectedSubCategoryId != -1) {
                        Intent intent = new Intent(fragment.requireContext(), OneLinerPdfGeneratorActivity.class);
                        intent.putExtra("catId", fragment.selectedCategoryId);
                        intent.putExtra("subCatId", fragment.selectedSubCategoryId);
                        intent.putExtra("category", fragment.selectedCategoryName);
                        // The sub category name is read from the text currently shown in the view,
                        // not from a stored field.
                        intent.putExtra("subcategory", fragment.subCategoryNameText.getText().toString());
                        intent.putExtra("AddAnswers", fragment.answerCheckBox.isChecked());
                        fragment.startActivity(intent);
                        return;
                    }
                    context = fragment.requireContext();
                    message = "please select subCategory";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                ((BookmarkFragment2) this.target).subCategorySpinner.performClick();
                return;
        }
    }

    public ActionClickListener(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    public final Fragment target;
}
