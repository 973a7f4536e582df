/*
 * Covers both the selection counter and select-all toggle on the theory PDF screen, and the page
 * updates of the PDF viewer fragment.
 */
package app.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import app.quiz.ui.PdfViewerFragment;
import app.listeners.SlideClickListener;

/**
 * One class serves three callbacks, and target is cast to the type each one needs: the theory
 * activity for onChanged and the PDF viewer fragment for onPageChanged.
 */
public final class TheoryPdfObserver implements Observer<List<ItemModel>>, OnPageChangeListener, SlideClickListener {

    public final Object target;

    public TheoryPdfObserver(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(List<ItemModel> selected) {
        TheoryPdfGeneratorActivity activity = (TheoryPdfGeneratorActivity) target;

        // An empty selection shows "0" and leaves the select-all toggle as it was.
        if (selected.size() == 0) {
            activity.selectedText.setText("0");
        } else {
            activity.selectedText.setText(String.valueOf(selected.size()));
            // Compared with the adapter's item count: 3 of 10 shows "3" with "Select All"
            // unchecked, 10 of 10 shows "UnSelect All" checked. A count above the total changes
            // only the number.
            if (selected.size() < activity.adapter.items.size()) {
                activity.selectAll.setText("Select All");
                activity.selectAll.setChecked(false);
            } else if (selected.size() == activity.adapter.items.size()) {
                activity.selectAll.setText("UnSelect All");
                activity.selectAll.setChecked(true);
            }
        }
    }

    @Override
    public final void onPageChanged(int page, int pageCount) {
        PdfViewerFragment fragment = (PdfViewerFragment) target;
        fragment.currentPage = page;
        // The first page callback means a document is showing, so the "no PDF" text is hidden.
        if (fragment.noPdfTextView.getVisibility() == View.VISIBLE) {
            fragment.noPdfTextView.setVisibility(View.GONE);
        }
        // The title is 1-based and set only while the fragment is resumed: page 0 of 12 reads
        // "1/12".
        if (fragment.isResumed())
        ((ShowPdfActivity) fragment.requireActivity()).getSupportActionBar().setTitle((page + 1) + "/" + pageCount);
        fragment.progressBar.setVisibility(View.GONE);
        // As with the menu in GeneratePdfObserver, the refresh waits until the menu exists.
        if (fragment.menuCreated) {
            fragment.refreshMenu();
        }
    }
}
