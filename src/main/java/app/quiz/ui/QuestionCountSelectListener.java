/*
 * Handles a pick in SingleLineCategoryFragment's subcategory spinner. It stores the id, shows and
 * styles the label, then builds the question-count choices and hands them to a new
 * NumberSelectAdapter. With 20 or more questions the choices are the multiples of 20 up to the
 * count, plus the count itself when it is not a multiple. With fewer, the only choice is the
 * count.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.db.SubcategorySummary;

public final class QuestionCountSelectListener
implements AdapterView.OnItemSelectedListener
{
    public final SingleLineCategoryFragment quizFragment;
    public final List items;
	@Override
	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
	
	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        final SubcategorySummary item = (SubcategorySummary) this.items.get(position);
		this.quizFragment.selectedSubCategoryId = item.id;
		this.quizFragment.subCategoryNameView.setText(item.label);
		
		SingleLineCategoryFragment.applySelectedStyle(this.quizFragment, this.quizFragment.subCategoryNameView);
		
		if (item.questionCount >= 20)
		{
			this.quizFragment.questionRecyclerView.setVisibility(View.VISIBLE);
			int count = item.questionCount;
			System.out.println("===que size " + count);
			
			// Offers every multiple of 20 up to the count, then the exact count if it is not one
			quizFragment.questionCounts = new ArrayList<>();
			// With a count of 47 the loop gives 20 and 40, and 47 is appended below; 60 gives 20,
			// 40 and 60 with nothing appended.
			for (int number = 0; number <= count; number++)
			{
				if (number % 20 == 0 && number != 0)
				{
					quizFragment.questionCounts.add(number);
				}
			}
			
			ArrayList<Integer> numbers = quizFragment.questionCounts;
			// The list holds at least the value 20 here because the count is 20 or more, so
			// reading its last element cannot fail.
			if (count > numbers.get(numbers.size() - 1))
			{
				quizFragment.questionCounts.add(count);
			}
			
			if (quizFragment.questionCounts.size() == 0)
			{
				quizFragment.alertTextView.setVisibility(View.VISIBLE);
			}
			else
			{
				quizFragment.alertTextView.setVisibility(View.GONE);
			}
			
			// Created as an inner class of the fragment, which binds the adapter to this fragment
			// instance.
			SingleLineCategoryFragment.NumberSelectAdapter adapter = quizFragment.new NumberSelectAdapter(quizFragment.questionCounts);
			quizFragment.questionRecyclerView.setAdapter(adapter);
		    return;
		}
		
		if (item.questionCount < 20)
		{
			this.quizFragment.questionRecyclerView.setVisibility(View.VISIBLE);
			// Reuses the existing list object rather than making a new one; 7 questions leave the
			// single choice 7, and 0 leaves the choice 0.
			this.quizFragment.questionCounts.clear();
			this.quizFragment.questionCounts.add(item.questionCount);
			this.quizFragment.alertTextView.setVisibility(View.GONE);
			
			SingleLineCategoryFragment.NumberSelectAdapter adapter = this.quizFragment.new NumberSelectAdapter(this.quizFragment.questionCounts);
			this.quizFragment.questionRecyclerView.setAdapter(adapter);
			return;
		}

		this.quizFragment.questionRecyclerView.setVisibility(View.GONE);
		this.quizFragment.alertTextView.setVisibility(View.VISIBLE);
		this.quizFragment.selectedNumber = "";
	}

    public QuestionCountSelectListener(SingleLineCategoryFragment quizFragment, List items)
    {
        super();

        this.quizFragment = quizFragment;
        this.items = items;
    }
}
