/*
 * Reacts to LiveData updates and PDF page changes for several screens, with kind choosing how
 * onChanged treats the incoming list. Kind 0 mirrors a selection count into a counter and a
 * select-all toggle. Kind 1 turns question rows into quiz items and starts the self-challenge
 * pager and its countdown, and any other kind fills a category spinner. onPageChanged ignores kind
 * and always treats target as a PdfTabsFragment, so a page listener must be built with such a
 * fragment.
 */
package app.callbacks;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter2;
import app.bookmark.db.CategoryItem;
import app.bookmark.db.Question;
import model.QuestionItem;
import app.quiz.ui.PdfTabsFragment;
import app.quiz.ui.SelfChallengeFragment;
import app.quiz.ui.SubjectSelectListener;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

public final class DataObserver implements androidx.lifecycle.Observer, OnPageChangeListener {

    /**
     * Chooses the onChanged branch; target is cast to that branch's activity or fragment.
     */
    public final int kind;
    public final Object target;

    public DataObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (kind) {
            case 0: {
                GeneratePdfActivity activity = (GeneratePdfActivity) target;
                List selected = (List) data;
                // An empty list only writes 0 and leaves the select-all toggle as it was.
                if (selected.size() == 0) {
                    activity.selectedText.setText("0");
                } else {
                    activity.selectedText.setText(String.valueOf(selected.size()));
                    // With 10 items, 3 selected gives Select All unchecked and 10 selected gives
                    // UnSelect All checked; a count above the item total changes neither.
                    if (selected.size() < activity.adapter.items.size()) {
                        activity.selectAll.setText("Select All");
                        activity.selectAll.setChecked(false);
                    } else if (selected.size() == activity.adapter.items.size()) {
                        activity.selectAll.setText("UnSelect All");
                        activity.selectAll.setChecked(true);
                    }
                }
                return;
            }
            case 1: {
                SelfChallengeActivity activity = (SelfChallengeActivity) target;
                List rows = (List) data;
                ArrayList<QuestionItem> questionItems = new ArrayList<QuestionItem>();
                // Each row must be a Question, and the built items keep the row order of the list.
                for (Question question : (List<Question>) rows) {
                    QuestionItem questionItem = new QuestionItem();
                    questionItem.id = question.id;
                    questionItem.question = question.question;
                    questionItem.categoryId = question.category;
                    questionItem.subCategoryId = question.subCategory;
                    // isImage 1 gives type Image, and any other value gives Text.
                    questionItem.type = (question.isImage == 1) ? "Image" : "Text";

                    questionItem.addOption(question.optionA);
                    questionItem.addOption(question.optionB);
                    questionItem.addOption(question.optionC);
                    questionItem.addOption(question.optionD);
                    // optionE must be non-null because its length is read; an empty string leaves
                    // four options and hasOptionE false.
                    if (question.optionE.length() != 0) {
                        questionItem.addOption(question.optionE);
                    }
                    questionItem.hasOptionE = question.optionE.length() != 0;

                    // Every item starts with selectedOption set to none.
                    questionItem.selectedOption = "none";
                    // The answer may be stored either as the option letter or as the option text
                    if (!(questionItem.answer = question.answer).trim().equalsIgnoreCase("A") && !question.answer.trim().equalsIgnoreCase(question.optionA.trim())) {
                        if (!question.answer.trim().equalsIgnoreCase("B") && !question.answer.trim().equalsIgnoreCase(question.optionB.trim())) {
                            if (!question.answer.trim().equalsIgnoreCase("C") && !question.answer.trim().equalsIgnoreCase(question.optionC.trim())) {
                                if (!question.answer.trim().equalsIgnoreCase("D") && !question.answer.trim().equalsIgnoreCase(question.optionD.trim())) {
                                    if (question.answer.trim().equalsIgnoreCase("E") || question.answer.trim().equalsIgnoreCase(question.optionE.trim())) {
                                        questionItem.correctOption = question.optionE;
                                    }
                                } else {
                                    questionItem.correctOption = question.optionD;
                                }
                            } else {
                                questionItem.correctOption = question.optionC;
                            }
                        } else {
                            questionItem.correctOption = question.optionB;
                        }
                    } else {
                        questionItem.correctOption = question.optionA;
                    }
                    questionItem.content = question.notes;
                    questionItems.add(questionItem);
                }
                // The static list is replaced with a fresh list each time, while the pager
                // receives the local list holding the same items.
                SelfChallengeActivity.questions = new ArrayList<QuestionItem>();
                SelfChallengeActivity.questions.addAll(questionItems);

                SelfChallengeActivity.QuestionPagerAdapter pagerAdapter = new SelfChallengeActivity.QuestionPagerAdapter(activity.getSupportFragmentManager(), questionItems);
                activity.viewPager.setAdapter(pagerAdapter);
                // The progress bar is hidden only after the pager has its adapter.
                activity.progressBar.setVisibility(View.GONE);
                // Ticks every 1000 ms over totalMillis; the timer is kept static so the finish
                // dialog can cancel it.
                // A timer that onResume started from a time left by an earlier screen is replaced.
                if (SelfChallengeActivity.countDownTimer != null) SelfChallengeActivity.countDownTimer.cancel();
                SelfChallengeActivity.countDownTimer = activity.new QuizCountDownTimer(activity.timeLimitMillis, 1000L);
                SelfChallengeActivity.countDownTimer.start();
                return;
            }
            default: {
                SelfChallengeFragment fragment = (SelfChallengeFragment) target;
                List rows = (List) data;
                // Only the id and category name are carried into the spinner model; other row
                // fields are dropped.
                ArrayList<app.model.CategoryItem> categoryItems = new ArrayList<app.model.CategoryItem>();
                for (CategoryItem row : (List<CategoryItem>) rows) {
                    app.model.CategoryItem item = new app.model.CategoryItem();
                    item.id = row.id;
                    item.name = row.category;
                    categoryItems.add(item);
                }
                CategorySpinnerAdapter2 adapter = new CategorySpinnerAdapter2(fragment.requireContext(), categoryItems, "cate");
                fragment.categorySpinner.setAdapter(adapter);
                fragment.loadingBar.setVisibility(View.GONE);
                // The selection listener receives the same list the adapter shows, so spinner
                // positions line up with list indexes.
                fragment.categorySpinner.setOnItemSelectedListener(new SubjectSelectListener(fragment, categoryItems));
            }
        }
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        PdfTabsFragment fragment = (PdfTabsFragment) target;
        // page arrives zero-based and is stored as is; the title adds one, so page 0 of 12 shows
        // 1/12.
        fragment.currentPage = page;
        // The empty-state text is hidden once any page renders.
        if (fragment.noPdfTextView.getVisibility() == View.VISIBLE) {
            fragment.noPdfTextView.setVisibility(View.GONE);
        }
        // The title is set only while the fragment is resumed, so requireActivity is reached only
        // in that state.
        if (fragment.isResumed())
        ((ShowPdfActivity) fragment.requireActivity()).getSupportActionBar().setTitle(page + 1 + "/" + pageCount);
        fragment.progressBar.setVisibility(View.GONE);
        // Bookmark state is refreshed on a page change only after menuPrepared has been set.
        if (fragment.menuPrepared) {
            fragment.refreshBookmarkState();
        }
    }
}
