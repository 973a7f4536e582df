/*
 * Dispatches clicks for four screens by mode: 0 steps ReviewActivity's ViewPager back one page, 1
 * toggles the eraser of PdfViewerFragment's DrawView, 2 forwards the click to BookmarkFragment3's
 * category picker. Any other mode opens a bottom sheet listing titled page positions for the
 * PdfTabsFragment document. The sheet's list depends on the fragment title, the entry for the
 * current page is preselected, and PageSelectListener receives both the fragment and the sheet.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import app.adapter.BottomTitleAdapter;
import app.images.PdfHelper;
import app.model.BottomTitle;
import app.quiz.ui.BookmarkFragment3;
import app.quiz.ui.PageSelectListener;
import app.quiz.ui.PdfTabsFragment;
import app.quiz.ui.PdfViewerFragment;
import com.divyanshu.draw.widget.DrawView;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ReviewActivity;

public final class ReviewClickListener implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ReviewClickListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                final ViewPager viewPager = ((ReviewActivity) this.owner).viewPager;
                // From page 0 this asks for index -1, which ViewPager clamps to 0, so the first
                // page stays shown.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;
            case 1:
                PdfViewerFragment viewerFragment = (PdfViewerFragment) this.owner;
                DrawView drawView = viewerFragment.drawView;
                // The new value negates the current one, so each tap flips the eraser on or off;
                // the eraser button's selected state then mirrors it and the tools panel is slid
                // with false.
                boolean isEraserActive = !drawView.eraserMode;
                drawView.eraserMode = isEraserActive;
                drawView.currentOptions.eraserMode = isEraserActive; // keep the drawing options in step, then redraw
                drawView.invalidate();
                viewerFragment.eraser.setSelected(viewerFragment.drawView.eraserMode);
                viewerFragment.slideLayout(viewerFragment.drawToolsLayout, false);

                break;
            case 2:
                ((BookmarkFragment3) this.owner).categoryPicker.performClick();
                break;
            default:
                PdfTabsFragment tabsFragment = (PdfTabsFragment) this.owner;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(tabsFragment.requireActivity());
                bottomSheetDialog.setCancelable(true);
                bottomSheetDialog.setTitle("Choose title");
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                View contentView = ((LayoutInflater) tabsFragment.requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_bottom_sheet, null, false);
                bottomSheetDialog.setContentView(contentView);
                MaterialTextView titleMaterialView = contentView.findViewById(R.id.title);
                titleMaterialView.setText(tabsFragment.title);
                RecyclerView rvTitles = contentView.findViewById(R.id.recycler_view);
                ArrayList<BottomTitle> bottomTitleList = new ArrayList<BottomTitle>();
                // Titles are compared ignoring case against fixed strings; a title matching none
                // leaves the list empty, so the sheet shows only its heading and nothing is
                // preselected.
                if (tabsFragment.title.equalsIgnoreCase("कांस्टेबल-आरक्षी 2017 All-Sets")) {
                    bottomTitleList.addAll(new ArrayList<BottomTitle>() {
                        {
                            add(new BottomTitle("(18 जून, प्रथम पाली)", 1));
                        }
                    });
                } else if (tabsFragment.title.equalsIgnoreCase("UPPSC General Studies Papers-1: 2017 to 1991")) {
                    bottomTitleList.addAll(new ArrayList<BottomTitle>() {
                        {

                            add(new BottomTitle("UPPSC GS-2004", 1));
                            add(new BottomTitle("UPPSC GS-2003", 23));
                        }
                    });
                } else if (tabsFragment.title.equalsIgnoreCase("Chapter 1 Relations--firebase-test")) {
                    // For this title the entries come from PdfHelper.getTopics() instead of a
                    // fixed list.
                    bottomTitleList.addAll(PdfHelper.getTopics());

                }

                BottomTitleAdapter bottomTitleAdapter = new BottomTitleAdapter(bottomTitleList);
                rvTitles.setAdapter(bottomTitleAdapter);
                // BottomTitle.page counts from 1 while currentPage counts from 0, hence the +1:
                // with currentPage 22 the entry with page 23 is selected. The loop stops at the
                // first match, and indexOf returns the first equal element.
                for (BottomTitle bottomTitle : bottomTitleList) {
                    if (tabsFragment.currentPage + 1 == bottomTitle.page) {
                        bottomTitleAdapter.selectedPosition = bottomTitleList.indexOf(bottomTitle);
                        bottomTitleAdapter.refreshSelection();
                        break;
                    }
                }
                // The sheet is shown only after the adapter, the preselection and the listener are
                // in place.
                bottomTitleAdapter.listener = new PageSelectListener(tabsFragment, bottomSheetDialog);
                bottomSheetDialog.show();
                break;

        }
    }

}
