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
 * CategoryFragment2, and onError expects TopicFragment; a mismatch fails on the cast.
 */
public final class ListObserver implements OnErrorListener, Observer {
    public final Fragment fragment;

    public final int type;

    public ListObserver(int type, Fragment f) {
        this.type = type;
        this.fragment = f;
    }
    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 1: {
                SelfChallengeFragment s = (SelfChallengeFragment) this.fragment;
                List<SubCategory> catList = (List<SubCategory>) o;
                // An empty list hides the sub-category row and questions, shows the alert, and
                // clears the selection so no stale sub-category is used.
                if (catList.size() > 0) {
                    ArrayList<CategoryItem> arrayList = new ArrayList<>();
                    for (SubCategory category : catList) {
                        CategoryItem categoryItem = new CategoryItem();
                        categoryItem.id = category.id;
                        categoryItem.name = category.subCategory;
                        categoryItem.questionCount = category.noQuestions;
                        arrayList.add(categoryItem);
                    }

                    s.hasPendingLoad = true;
                    CategorySpinnerAdapter2 spinnerAdapter2 = new CategorySpinnerAdapter2(s.requireContext(), arrayList, "subCat");
                    s.subCategoryLayout.setVisibility(View.VISIBLE);

                    // The selection listener is attached after the adapter so it reads the same
                    // arrayList the spinner shows.
                    s.subCategorySpinner.setAdapter(spinnerAdapter2);
                    s.secondaryLoadingBar.setVisibility(View.GONE);
                    s.subCategorySpinner.setOnItemSelectedListener(new SubCategorySelectListener3(s, arrayList));
                } else {
                    s.hasPendingLoad = false;
                    s.subCategoryLayout.setVisibility(View.GONE);
                    s.questionList.setVisibility(View.GONE);
                    s.alertView.setVisibility(View.VISIBLE);
                    s.selectedSubCategory = "";
                }
                return;
            }
            default: {
                CategoryFragment2 s = (CategoryFragment2) this.fragment;
                List catList = (List) o;
                        // An empty list leaves the previous adapter in place rather than clearing
                        // the view.
                        if (!catList.isEmpty()){
                            CategoryFragment2.TheoryAdapter adapter = s.new TheoryAdapter((ArrayList) catList);
                            s.recyclerView.setAdapter(adapter);
                        }
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable t) {
        PdfTabsFragment b = (PdfTabsFragment) fragment;
                b.pdfView.setVisibility(View.GONE);
                b.progressBar.setVisibility(View.GONE);
                b.noPdfTextView.setVisibility(View.VISIBLE);
    }
}
