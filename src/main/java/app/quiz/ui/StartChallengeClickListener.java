/*
 * Checks the theory selection before starting TheoryPdfGeneratorActivity: it needs a category, and
 * it needs a subcategory only when the chosen category has subcategories. Otherwise it shows a
 * toast naming what is missing.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;

public final class StartChallengeClickListener implements View.OnClickListener {
    public final TheoryGeneratorFragment fragment;

    public StartChallengeClickListener(TheoryGeneratorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // 0 is TheoryGeneratorFragment.UNSELECTED, so no category has been picked yet.
        if (fragment.categoryId == 0) {
            Toast.makeText(fragment.requireContext(), "please select category", Toast.LENGTH_SHORT).show();
        } else if (!fragment.hasSubCategories || fragment.subCategoryId != 0) {
            Intent intent = new Intent(fragment.requireContext(), TheoryPdfGeneratorActivity.class);
            // Ids come from the fragment's fields; names come from the label text, and AddAnswers
            // from the checkbox state.
            intent.putExtra("catId", fragment.categoryId);
            intent.putExtra("subCatId", fragment.subCategoryId);
            intent.putExtra("category", fragment.categoryName.getText().toString());
            intent.putExtra("subcategory", fragment.subCategoryName.getText().toString());
            intent.putExtra("AddAnswers", fragment.answerCheckBox.isChecked());
            fragment.startActivity(intent);
        } else {
            Toast.makeText(fragment.requireContext(), "please select subCategory", Toast.LENGTH_SHORT).show();
        }
    }
}
