/*
 * Routes a click on a home menu entry to the matching screen, chosen by comparing the entry's
 * title, ignoring case, against fixed labels. Most labels replace the content of R.id.frameLayout
 * in MainActivity with a new fragment, while two labels call MainActivity methods instead. The
 * adapter's listener must be an ErrorToastListener whose fragment is a HomeFragment hosted by
 * MainActivity, or the casts throw. A title that matches none of the labels does nothing.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.HomeItem;
import app.quiz.ui.BookmarkFragment;
import app.quiz.ui.BookmarkFragment2;
import app.quiz.ui.BookmarkFragment3;
import app.quiz.ui.CategoryFragment;
import app.quiz.ui.CategoryFragment2;
import app.quiz.ui.ErrorToastListener;
import app.quiz.ui.HomeFragment;
import app.quiz.ui.PdfDashboardFragment;
import app.quiz.ui.SingleLineCategoryFragment;
import app.quiz.ui.TheoryGeneratorFragment;
import app.quiz.ui.WorkSheetFragment;

import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final HomeDataAdapter parent;
    public final HomeItem item;

    public MenuClickListener(HomeDataAdapter parent, HomeItem item, int position) {
        this.parent = parent;
        this.item = item;
    }


    @Override
    public void onClick(View view) {
        // Read at click time, so a listener set or cleared after binding is honoured; a null
        // listener makes the click a no-op.
        HomeDataAdapter.HomeDataListener callbacks = parent.listener;

        if (callbacks != null) {
            HomeFragment fragment = (HomeFragment) ((ErrorToastListener) callbacks).fragment;
            // Labels are tested in order and the first match wins; because case is ignored, "PDf
            // BookMark" also matches "PDF Bookmark".
            if (item.title.equalsIgnoreCase("Study Material")){
                FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new PdfDashboardFragment());
                // Only this branch adds its transaction to the back stack, so Back undoes this
                // replace and restores the previous content.
                transaction.addToBackStack("Home");
                transaction.commit();
            }else if (item.title.equalsIgnoreCase("Self Challenge")) {
                ((MainActivity) fragment.requireActivity()).openSelfChallenge();
            }else if (item.title.equalsIgnoreCase("Test Records")) {
                ((MainActivity) fragment.requireActivity()).openTestRecords();
            }else if (item.title.equalsIgnoreCase("PDf BookMark")) {
                // With no addToBackStack, Back does not undo this replace; the same holds for
                // every branch below.
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new BookmarkFragment());
                transaction.commit();
            }else if (item.title.equalsIgnoreCase("MCQ BookMark")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The MCQ bookmarks use BookmarkFragment3, while the single-line bookmarks further
                // down use BookmarkFragment2.
                transaction.replace(R.id.frameLayout, new BookmarkFragment3());
                transaction.commit();
            }else if (item.title.equalsIgnoreCase("OneLiner")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new SingleLineCategoryFragment());
                transaction.commit();
            }else if (item.title.equalsIgnoreCase("MCQ WorkSheet Generator")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The MCQ worksheet entry opens WorkSheetFragment, while the one-liner and theory
                // worksheet entries below open CategoryFragment and TheoryGeneratorFragment.
                transaction.replace(R.id.frameLayout, new WorkSheetFragment());
                transaction.commit();
            }
            else if (item.title.equalsIgnoreCase("Single Line BookMark")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new BookmarkFragment2());
                transaction.commit();
            }
            else if (item.title.equalsIgnoreCase("OneLiner WorkSheet Generator")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new CategoryFragment());
                transaction.commit();
            }
            else if (item.title.equalsIgnoreCase("Theory")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // The "Theory" entry opens CategoryFragment2.
                transaction.replace(R.id.frameLayout, new CategoryFragment2());
                transaction.commit();
            }
            else if (item.title.equalsIgnoreCase("Theory WorkSheet Generator")) {
                final FragmentManager manager = ((MainActivity) fragment.requireActivity()).getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frameLayout, new TheoryGeneratorFragment());
                transaction.commit();
            }
        }
    }
}
