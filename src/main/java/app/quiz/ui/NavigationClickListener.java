/*
 * Runs one of two click actions chosen by the int code. Code 0 treats the fragment as HomeFragment
 * and either explains the reopen button or starts ShowPdfActivity with the last PDF settings from
 * its preferences. Any other code treats it as SingleLineCategoryFragment, checks its selections,
 * and starts SingleLineQuestionActivity or shows a toast. Each branch casts without checking, so
 * the code and the fragment type must match.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.callbacks.TheoryPdfDialogListener;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.SingleLineQuestionActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    // action 0 reopens the last PDF, any other value starts the single line questions
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HomeFragment home = (HomeFragment) this.fragment;
                // The flag defaults to true and is not cleared here, so the dialog shows until
                // false is stored under that key. Its ok button gets TheoryPdfDialogListener with
                // code 1 and the home fragment.
                if (home.pdfPreferences.getBoolean("firstStart", true)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(home.requireContext());
                    builder.setTitle("Dear Students Please Note:");
                    builder.setMessage("Use this button to quickly open last PDF you were reading. happy reading....Press the Button Again.");
                    builder.setPositiveButton("ok", new TheoryPdfDialogListener(1, home));
                    builder.create().show();
                } else {
                    Intent intent = new Intent(home.getContext(), ShowPdfActivity.class);
                    PdfTab tab = new PdfTab();
                    Log.e("Pref Data", " " + home.pdfPreferences.getBoolean("isPasswordProtected", false));
                    // Every read has a fallback, so an intent is built even when nothing was
                    // saved. The second tab's fallback PDF name is the empty string.
                    tab.firstTabPdf = home.pdfPreferences.getString("firstTabPdf", "q.pdf");
                    tab.firstTabType = home.pdfPreferences.getString("firstTabType", "assets");
                    tab.firstTabName = home.pdfPreferences.getString("firstTabName", "Notes:");
                    tab.secondTabPdf = home.pdfPreferences.getString("secondTabPdf", "");
                    tab.secondTabType = home.pdfPreferences.getString("secondTabType", "assets");
                    tab.secondTabName = home.pdfPreferences.getString("secondTabName", "BLANK:Page");
                    tab.isPasswordProtected = home.pdfPreferences.getBoolean("isPasswordProtected", false);
                    tab.showFirstFab = home.pdfPreferences.getBoolean("showFirstFab", true);
                    tab.showSecondFab = home.pdfPreferences.getBoolean("showSecondFab", false);
                    // putExtra with an object only compiles for Serializable or Parcelable types,
                    // so PdfTab travels whole inside the intent.
                    intent.putExtra("tabs", tab);
                    intent.putExtra("pageNumber", home.pdfPreferences.getInt("pageNumber", 1));
                    intent.putExtra("mainCat", home.pdfPreferences.getString("mainCat", "भारतीय-123"));
                    intent.putExtra("title", home.pdfPreferences.getString("title", "भारतीय-123"));
                    intent.putExtra("subTitle", home.pdfPreferences.getString("subTitle", "KeyNotes"));
                    intent.putExtra("password", home.pdfPreferences.getString("password", "password"));
                    intent.putExtra("queAns", home.pdfPreferences.getString("queAns", "Notes:"));
                    intent.putExtra("subTitle", home.pdfPreferences.getString("subTitle", "KeyNotes"));
                    // This path always marks the PDF as bookmarked.
                    intent.putExtra("isBookMarked", true);
                    home.startActivity(intent);
                }
                return;
            default:
                SingleLineCategoryFragment category = (SingleLineCategoryFragment) this.fragment;
                Context context;
                String message;
                // Checks run in order, so only the first missing choice is reported. Here -1 means
                // nothing is chosen, for both ids.
                if (category.selectedCategoryId == -1) {
                    context = category.requireContext();
                    message = "please select category";
                } else if (category.hasSubCategories && category.selectedSubCategoryId == -1) {
                    context = category.requireContext();
                    message = "please select subCategory";
                } else {
                    // The question count is kept as a string. Empty means none was picked, and the
                    // same string is sent as the limit extra.
                    if (!category.selectedNumber.isEmpty()) {
                        Intent intent = new Intent(category.requireContext(), SingleLineQuestionActivity.class);
                        intent.putExtra("catId", category.selectedCategoryId);
                        intent.putExtra("categoryName", category.selectedCategoryName);
                        intent.putExtra("subCatId", category.selectedSubCategoryId);
                        // The subcategory name comes from the label's current text, not from a
                        // stored selection.
                        intent.putExtra("subCategory", category.subCategoryNameView.getText().toString());
                        intent.putExtra("limit", category.selectedNumber);
                        category.startActivity(intent);
                        return;
                    }
                    context = category.requireContext();
                    message = "please select questions";
                }
                // One toast serves all three failure branches, each of which only sets the context
                // and the message.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public NavigationClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }
}
