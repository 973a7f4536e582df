/*
 * Fragment that shows theory bookmarks from the PDF database. While the view exists,
 * BookmarkObserver receives the bookmark list and either fills recyclerView or shows emptyText. A
 * banner ad is added to adContainer on a later main-thread message. The back press and the home
 * menu item both lead to the activity's home fragment.
 */
package app.quiz.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.images.PdfHelper;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.PdfDatabase;

public class TheoryBookmarkFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_ITEM = 0;
    /**
     * BookmarkObserver reads recyclerView and emptyText, so both must be assigned before the
     * observer is registered at the end of onViewCreated.
     */
    public RecyclerView recyclerView;
    public MaterialTextView emptyText;
    public FrameLayout adContainer;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bound to this fragment's lifecycle. It turns itself off on first use, so only one back
        // press is handled here.
        OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public final void handleOnBackPressed() {
                if (this.isEnabled()) {
                    this.setEnabled(false);
                    ((MainActivity) TheoryBookmarkFragment.this.requireActivity()).showHomeFragment();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.menu.home_menu, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.layout.fragment_theory_bookmarek, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == renralio.edumagzine.com.ActivePassiveMCQ.R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false leaves the menu event unconsumed for other handlers.
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        ((MainActivity) requireActivity()).getTitleBar().setTitle("Theory BookMark");
        requireActivity().setTitle("Theory BookMark");
        this.recyclerView = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.recyclerView);
        // Tells RecyclerView that changes to its content do not change its own size, which holds
        // when BookmarkObserver swaps in new adapters.
        this.recyclerView.setHasFixedSize(true);
        setHasOptionsMenu(true);
        this.emptyText = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.not_book_mark_found_text);
        this.adContainer = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.adFrameLyt);
        // The lambda runs on a later main-thread message and calls requireActivity at that point.
        // It throws if the fragment is no longer attached by then.
        this.adContainer.post(() -> PdfHelper.addBannerAd(requireActivity(), adContainer));
        // Registered last, once the views it updates exist. The observed source delivers its
        // current list to a new observer when the view becomes active, so the screen fills without
        // a separate load.
        PdfDatabase.getInstance(requireContext()).getBookmarkDao().getTheoryBookmarks().observe(getViewLifecycleOwner(), new BookmarkObserver(this));
    }
}
