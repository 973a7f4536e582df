package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

/**
 * One click listener shared by three screens. The action selects both the behaviour and the type
 * target is cast to.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // A wrong action/target pairing fails here with ClassCastException.
                PdfViewerFragment fragment = (PdfViewerFragment) this.target;
                String[] labels = PdfViewerFragment.labels;
                // The same green is applied to the brush, stroke and fill paints, so every drawing
                // mode uses it.
                int color = c0.g_2.a(fragment.z(), R.color.color_green);
                fragment.brushPaint.setColor(color);
                fragment.strokePaint.setColor(color);
                fragment.fillPaint.setColor(color);
                fragment.highlightSelectedColor(fragment.greenColorButton);
                return;
            }
            case 1: {
                CategoryFragment fragment = (CategoryFragment) this.target;
                Context context;
                String message;
                // -1 is the "nothing selected" id that the spinners' default item uses.
                if (fragment.categoryId == -1) {
                    context = fragment.c0();
                    message = "please select category";
                } else {
                    // A subcategory is required only when the category has subcategories.
                    // Otherwise subCategoryId may stay -1 and is passed on as-is.
                    if (!fragment.hasSubCategory || fragment.subCategoryId != -1) {
                        Intent intent = new Intent(fragment.c0(), OneLinerPdfGeneratorActivity.class);
                        intent.putExtra("catId", fragment.categoryId);
                        intent.putExtra("subCatId", fragment.subCategoryId);
                        intent.putExtra("category", fragment.categoryName);
                        intent.putExtra("subcategory", fragment.subCategoryName.getText().toString());
                        intent.putExtra("AddAnswers", fragment.addAnswersCheckBox.isChecked());
                        fragment.m0(intent);
                        return;
                    }
                    context = fragment.c0();
                    message = "please select subCategory";
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                ((WorkSheetFragment) this.target).subCategorySpinner.performClick();
                return;
        }
    }

    public ActionClickListener(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    public final Fragment target;
}
