package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategorySpinnerAdapter3;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Serves as a PDF-load callback for TopicFragment and as a category-list observer for
 * CategoryFragment2.
 */
public final class SpinnerListObserver implements OnLoadCompleteListener, Observer {
    public final Fragment homeFragment;

    @Override
    public void loadComplete(int nbPages) {
        PdfTabsFragment fragment = ((PdfTabsFragment) this.homeFragment);
        // The bookmark state is refreshed only after the menu exists, since that state is shown
        // there.
        if (fragment.menuPrepared) {
            fragment.refreshBookmarkState();
        }
    }

    @Override
    public void onChanged(Object obj) {
        ArrayList adapter = (ArrayList)obj;
        CategorySpinnerAdapter3 bookmarkAdapter2 = new CategorySpinnerAdapter3(((CategoryFragment2) this.homeFragment).context(), adapter);
        ((CategoryFragment2) this.homeFragment).cateSpinner.setAdapter(bookmarkAdapter2);
        ((CategoryFragment2) this.homeFragment).topProgressBar.setVisibility(View.GONE);
        ((CategoryFragment2) this.homeFragment).cateSpinner.setOnItemSelectedListener(new CategorySelectedListener((CategoryFragment2)this.homeFragment, (List)obj));
    }

    public SpinnerListObserver(Fragment fragment) {
        this.homeFragment = fragment;
    }
}
