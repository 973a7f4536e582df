package app.quiz.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * "ok" of the Jump To Page dialog, for either PDF tab. The typed number is 1-based; a number
 * outside the document keeps the dialog open with a hint.
 */
public final class PageJumpClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final EditText input;
    public final AlertDialog dialog;

    public PageJumpClickListener(Fragment fragment, EditText input, AlertDialog dialog) {
        this.fragment = fragment;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any fragment that is not a PdfTabsFragment is cast to PdfViewerFragment, so only those
        // two types may use this listener.
        PDFView pdfView = fragment instanceof PdfTabsFragment ? ((PdfTabsFragment) fragment).pdfView : ((PdfViewerFragment) fragment).pdfView;
        int page;
        try {
            page = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text becomes 0, which the range check below rejects.
            page = 0;
        }
        if (page < 1 || page > pdfView.getPageCount()) {
            Toast.makeText(fragment.requireContext(), "Enter a page number from 1 to " + pdfView.getPageCount(), Toast.LENGTH_SHORT).show();
            return;
        }
        // jumpTo takes a 0-based index, so typing 5 opens index 4.
        pdfView.jumpTo(page - 1, false);
        dialog.dismiss();
    }
}
