/*
 * Makes a tap on the fragment's subcategory label open subCategorySpinner's choice popup, just as
 * a tap on the spinner itself would.
 */
package app.quiz.ui;

import android.view.View;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final TheoryGeneratorFragment fragment;

    public SubCategoryClickListener(TheoryGeneratorFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.subCategorySpinner.performClick();
    }
}
