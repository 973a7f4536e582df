/*
 * Reacts to a subcategory pick in SelfChallengeFragment. It stores the subcategory's id and name,
 * highlights the label, and rebuilds questionCounts, the question-count choices. It then attaches
 * a new OptionAdapter over those choices to questionList. A count of 20 or more gives every
 * multiple of 20 up to the total, plus the total itself if that is not a multiple; fewer than 20
 * gives the total alone.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import app.model.CategoryItem;

public final class SubCategorySelectListener3 implements AdapterView.OnItemSelectedListener {
    /**
     * Runs in parallel with the spinner's positions; each entry must be a CategoryItem.
     */
    public final ArrayList items;
    public final SelfChallengeFragment quizFragment;

    public SubCategorySelectListener3(SelfChallengeFragment quizFragment, ArrayList items){
        this.items = items;
        this.quizFragment = quizFragment;
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position,long id) {
        CategoryItem selectedSubCate = (CategoryItem) this.items.get(position);
        quizFragment.selectedSubCategoryId = selectedSubCate.id;
        quizFragment.subCategoryNameView.setText(selectedSubCate.name);
        SelfChallengeFragment.highlightSelected(quizFragment, quizFragment.subCategoryNameView);

        // Offer question counts in steps of 20, plus the remainder
        if (selectedSubCate.questionCount >= 20) {
            quizFragment.questionList.setVisibility(View.VISIBLE);
            int questionCount = selectedSubCate.questionCount;

            // Here a fresh list replaces the old one, while the branches below clear and refill
            // the existing list, so they need questionCounts to be non-null already.
            quizFragment.questionCounts = new ArrayList<>();
            // With 45 questions the loop adds 20 and 40, and 45 is appended below, giving [20, 40,
            // 45]; with 60 it gives [20, 40, 60] and nothing is appended.
            for (int count = 0; count <= questionCount; count++) {
                if (count % 20 == 0 && count != 0) {
                    quizFragment.questionCounts.add(count);
                }
            }
            ArrayList<Integer> counts = quizFragment.questionCounts;
            // A count of at least 20 always adds 20 above, so the list is non-empty and reading
            // its last element cannot fail.
            if (questionCount > counts.get(counts.size() - 1)) {
                quizFragment.questionCounts.add(questionCount);
            }
            if (quizFragment.questionCounts.size() == 0) {
                quizFragment.alertView.setVisibility(View.VISIBLE);
            } else {
                quizFragment.alertView.setVisibility(View.GONE);
            }
            // Creates an inner-class adapter bound to quizFragment, with "que" passed through as
            // its second argument.
            quizFragment.questionList.setAdapter(quizFragment.new OptionAdapter(quizFragment.questionCounts, "que"));

        } else if (selectedSubCate.questionCount < 20) {
            this.quizFragment.questionList.setVisibility(View.VISIBLE);
            this.quizFragment.questionCounts.clear();
            this.quizFragment.questionCounts.add(selectedSubCate.questionCount);
            this.quizFragment.alertView.setVisibility(View.GONE);
            this.quizFragment.questionList
                    .setAdapter(this.quizFragment.new OptionAdapter(this.quizFragment.questionCounts, "que"));

        } else {
            this.quizFragment.questionList.setVisibility(View.VISIBLE);
            this.quizFragment.questionCounts.clear();
            this.quizFragment.questionCounts.add(selectedSubCate.questionCount);
            this.quizFragment.alertView.setVisibility(View.GONE);
            this.quizFragment.questionList
                    .setAdapter(this.quizFragment.new OptionAdapter(this.quizFragment.questionCounts, "que"));
        }

    }
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
