/*
 * Runs one of two click actions chosen by the int code. Code 0 treats the fragment as
 * PdfViewerFragment, calls redo on its drawing view and slides the drawing tools away. Any other
 * code treats it as SelfChallengeFragment, checks category, subcategory, question count and
 * minutes, and either starts SelfChallengeActivity or shows a toast.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.SelfChallengeActivity;

public final class StartClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    // action 0 closes the drawing tools, any other value starts a self challenge
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PdfViewerFragment pdfViewer = (PdfViewerFragment) this.fragment;
                pdfViewer.drawView.redo();
                pdfViewer.slideLayout(pdfViewer.drawToolsLayout, Boolean.FALSE);
                return;
            default:
                SelfChallengeFragment selfChallenge = (SelfChallengeFragment) this.fragment;
                Context context;
                String message;
                // Checks run in this order, so only the first missing choice is reported. An id
                // of 0 means no category has been chosen.
                if (selfChallenge.selectedCategoryId == 0) {
                    context = selfChallenge.requireContext();
                    message = "please select category";
                } else if (selfChallenge.hasSubCategories && selfChallenge.selectedSubCategoryId == 0) {
                    context = selfChallenge.requireContext();
                    message = "please select subCategory";
                } else if (selfChallenge.selectedNumber.isEmpty()) {
                    context = selfChallenge.requireContext();
                    message = "please select questions";
                } else {
                    if (!selfChallenge.selectedTime.isEmpty()) {
                        Intent intent = new Intent(selfChallenge.requireContext(), SelfChallengeActivity.class);
                        intent.putExtra("catId", selfChallenge.selectedCategoryId);
                        intent.putExtra("subCatId", selfChallenge.selectedSubCategoryId);
                        intent.putExtra("limit", selfChallenge.selectedNumber);
                        // The chosen topic ids are sent as an Integer ArrayList extra.
                        intent.putIntegerArrayListExtra("topicIds", selfChallenge.topicIds);
                        // parseInt turns a time of "15" into 15. A non-numeric string throws
                        // NumberFormatException here.
                        intent.putExtra("time", Integer.parseInt(selfChallenge.selectedTime));
                        // Both names come from the labels' current text.
                        intent.putExtra("category", selfChallenge.categoryNameView.getText().toString());
                        intent.putExtra("subcategory", selfChallenge.subCategoryNameView.getText().toString());
                        selfChallenge.startActivity(intent);
                        return;
                    }
                    context = selfChallenge.requireContext();
                    message = "please select minutes";
                }
                // One toast serves all four failure branches, which only set the context and the
                // message.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public StartClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
