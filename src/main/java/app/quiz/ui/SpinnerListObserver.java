/*
 * Each callback casts the same fragment field to its own type, so an instance built for one role
 * throws ClassCastException if the other callback fires.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter3;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Serves as a PDF-load callback for PdfTabsFragment and as a category-list observer for
 * CategoryFragment2.
 */
public final class SpinnerListObserver implements OnLoadCompleteListener, Observer {
    public final Fragment fragment;

    @Override
    public void loadComplete(int nbPages) {
        PdfTabsFragment fragment = ((PdfTabsFragment) this.fragment);
        // The bookmark state is refreshed only once menuPrepared is set; a load that completes
        // before then does no refresh.
        if (fragment.menuPrepared) {
            fragment.refreshBookmarkState();
        }
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList categories = (ArrayList)obj;
        // A new adapter is built on every emission, and the item listener gets the same list, so a
        // spinner position maps to the same category in both.
        CategorySpinnerAdapter3 spinnerAdapter = new CategorySpinnerAdapter3(((CategoryFragment2) this.fragment).requireContext(), categories);
        ((CategoryFragment2) this.fragment).cateSpinner.setAdapter(spinnerAdapter);
        ((CategoryFragment2) this.fragment).topProgressBar.setVisibility(View.GONE);
        ((CategoryFragment2) this.fragment).cateSpinner.setOnItemSelectedListener(new CategorySelectedListener((CategoryFragment2)this.fragment, (List)obj));
    }

    public SpinnerListObserver(Fragment fragment) {
        this.fragment = fragment;
    }
}
