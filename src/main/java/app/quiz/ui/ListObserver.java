/*
 * Turns observed lists into screen state. Sub-category rows become CategoryItem entries in a
 * spinner, question lists fill a recycler, and a PDF load error swaps in the no-PDF message. The
 * `type` given at construction decides which `onChanged` branch runs for every update.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter2;
import app.bookmark.db.SubCategory;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import app.model.CategoryItem;

/**
 * One class serves three fragments: type 1 expects SelfChallengeFragment, every other type
 * CategoryFragment2, and onError expects PdfTabsFragment; a mismatch fails on the cast.
 */
public final class ListObserver implements OnErrorListener, Observer {
    public final Fragment fragment;

    public final int type;

    public ListObserver(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 1: {
                SelfChallengeFragment fragment = (SelfChallengeFragment) this.fragment;
                List<SubCategory> subCategories = (List<SubCategory>) value;
                // With no sub-categories, the branch below hides both the sub-category layout and
                // the question list and shows the alert instead.
                if (subCategories.size() > 0) {
                    // Each SubCategory maps to a CategoryItem: its id, its `subCategory` text as
                    // name and `noQuestions` as `questionCount`.
                    ArrayList<CategoryItem> arrayList = new ArrayList<>();
                    for (SubCategory category : subCategories) {
                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.id = category.id;
                        categoryItem.name = category.subCategory;
                        categoryItem.questionCount = category.noQuestions;
                        arrayList.add(categoryItem);
                    }

                    fragment.hasSubCategories = true;
                    CategorySpinnerAdapter2 spinnerAdapter2 = new CategorySpinnerAdapter2(fragment.requireContext(), arrayList, "subCat");
                    fragment.subCategoryLayout.setVisibility(View.VISIBLE);

                    fragment.subCategorySpinner.setAdapter(spinnerAdapter2);
                    fragment.secondaryLoadingBar.setVisibility(View.GONE);
                    // The listener gets the same list the adapter shows, so a spinner position
                    // indexes the same item in both.
                    fragment.subCategorySpinner.setOnItemSelectedListener(new SubCategorySelectListener3(fragment, arrayList));
                } else {
                    fragment.hasSubCategories = false;
                    fragment.subCategoryLayout.setVisibility(View.GONE);
                    fragment.questionList.setVisibility(View.GONE);
                    fragment.alertView.setVisibility(View.VISIBLE);
                    // Clearing `selectedNumber` means no question count from an earlier pick stays
                    // selected once this sub-category offers none.
                    fragment.selectedNumber = "";
                }
                return;
            }
            default: {
                CategoryFragment2 fragment = (CategoryFragment2) this.fragment;
                List questions = (List) value;
                        // An empty list leaves whatever adapter the recycler already had.
                        if (!questions.isEmpty()){
                            // TheoryAdapter is an inner class of CategoryFragment2, so it is
                            // created through the fragment instance; the raw list must be an
                            // ArrayList for the cast.
                            CategoryFragment2.TheoryAdapter adapter = fragment.new TheoryAdapter((ArrayList) questions);
                            fragment.recyclerView.setAdapter(adapter);
                        }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        // Unlike ErrorToastListener, no toast is shown here; only the views switch to the no-PDF
        // text.
        PdfTabsFragment tabsFragment = (PdfTabsFragment) fragment;
                tabsFragment.pdfView.setVisibility(View.GONE);
                tabsFragment.progressBar.setVisibility(View.GONE);
                tabsFragment.noPdfTextView.setVisibility(View.VISIBLE);
    }
}
