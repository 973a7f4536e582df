/*
 * Kind 0 builds a bottom sheet that lists named pages for the first PDF tab's current title and
 * marks the entry for the page being read. PageSelectListener2 handles a pick with the fragment
 * and the sheet. Kind 1, and any other kind, dismisses the AlertDialog given as target. The target
 * is cast to the type the kind expects.
 */
package app.quiz.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.adapter.BottomTitleAdapter;
import app.images.PdfHelper;
import app.model.BottomTitle;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Kind 0 opens the "Choose title" sheet of the first PDF tab (target a PdfViewerFragment); kind 1
 * dismisses the dialog passed as target.
 */
public final class SheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SheetClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The target must be a PdfViewerFragment for kind 0, or the cast throws.
                PdfViewerFragment fragment = (PdfViewerFragment) target;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(fragment.requireActivity());
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setTitle("Choose title");
                View contentView = ((LayoutInflater) fragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_bottom_sheet, null, false);
                bottomSheetDialog.setContentView(contentView);
                ((MaterialTextView) contentView.findViewById(R.id.title)).setText(fragment.title);
                RecyclerView rvTitles = contentView.findViewById(R.id.recycler_view);
                // Same title lists as the second tab's sheet (ReviewClickListener).
                ArrayList<BottomTitle> bottomTitleList = new ArrayList<BottomTitle>();
                // Titles are matched whole, ignoring case. Any other title leaves the list empty,
                // so the sheet shows only its heading.
                if (fragment.title.equalsIgnoreCase("कांस्टेबल-आरक्षी 2017 All-Sets")) {
                    bottomTitleList.add(new BottomTitle("(18 जून, प्रथम पाली)", 1));
                } else if (fragment.title.equalsIgnoreCase("UPPSC General Studies Papers-1: 2017 to 1991")) {
                    bottomTitleList.add(new BottomTitle("UPPSC GS-2004", 1));
                    bottomTitleList.add(new BottomTitle("UPPSC GS-2003", 23));
                } else if (fragment.title.equalsIgnoreCase("Chapter 1 Relations--firebase-test")) {
                    bottomTitleList.addAll(PdfHelper.getTopics());
                }
                BottomTitleAdapter bottomTitleAdapter = new BottomTitleAdapter(bottomTitleList);
                rvTitles.setAdapter(bottomTitleAdapter);
                for (BottomTitle bottomTitle : bottomTitleList) {
                    // currentPage is one lower than the stored page numbers. Example: currentPage
                    // 22 matches page 23, which is "UPPSC GS-2003" in the second list, so row 1 is
                    // selected.
                    if (fragment.currentPage + 1 == bottomTitle.page) {
                        // indexOf returns the first equal entry, and the loop stops at the first
                        // match.
                        bottomTitleAdapter.selectedPosition = bottomTitleList.indexOf(bottomTitle);
                        bottomTitleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // The listener is set before show(), so a tap on any row reaches
                // PageSelectListener2 along with the sheet.
                bottomTitleAdapter.listener = new PageSelectListener2(fragment, bottomSheetDialog);
                bottomSheetDialog.show();
                return;
            }
            // Every kind other than 0 treats the target as an AlertDialog.
            default:
                ((AlertDialog) target).dismiss();
        }
    }
}
