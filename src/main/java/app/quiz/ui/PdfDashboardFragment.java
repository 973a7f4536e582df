/*
 * Home dashboard fragment that lists four fixed content entries in a recycler view and requests a
 * full-screen interstitial ad each time it resumes. The ad arrives asynchronously through
 * AdLoadCallback, which writes it into interstitialAd. PdfOpener and SubCategoryOpener take this
 * fragment to start the next activity. Both the back press and the home menu item return to the
 * activity's home fragment.
 */
package app.quiz.ui;

import android.content.Context;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.adapter.ContentAdapter;
import app.home.ContentClickListener;
import app.model.CategoryItem2;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

public class PdfDashboardFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_ITEM = 0;
    public FrameLayout adContainer;
    /**
     * Stays null until AdLoadCallback delivers a loaded ad, and is set back to null whenever a
     * load fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * ContentAdapter is given this same list object, so entries added to it later become visible
     * once the adapter is notified.
     */
    public ArrayList<CategoryItem2> items = new ArrayList<>();

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback is registered with this fragment as its lifecycle owner. It is therefore
        // active only while the fragment is started, and it is removed when the fragment is
        // destroyed. It disables itself before navigating, so it handles only one back press.
        OnBackPressedCallback backPressCallback = new OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public final void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) PdfDashboardFragment.this.requireActivity()).showHomeFragment();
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
        return layoutInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.layout.fragment_pdf_dashboard, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == renralio.edumagzine.com.ActivePassiveMCQ.R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false leaves the selection unconsumed, so other menu handlers can still
        // receive it after navigation home has started.
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // A new load is requested on every resume, so coming back from a PDF or subcategory screen
        // fetches a fresh ad. The ad unit id is read from the FullScreen string resource.
        Context context = requireContext();
        String adUnitId = getString(renralio.edumagzine.com.ActivePassiveMCQ.R.string.FullScreen);
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(context, adUnitId, builder.build(), new AdLoadCallback(this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.adContainer = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.frameLayout);
        // Posting to the container defers BackgroundTaskRunnable to a later message on the main
        // thread, after onViewCreated has returned.
        adContainer.post(new BackgroundTaskRunnable(1, this));
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(renralio.edumagzine.com.ActivePassiveMCQ.R.string.app_name));
        requireActivity().setTitle(getString(renralio.edumagzine.com.ActivePassiveMCQ.R.string.app_name));
        // The adapter shares the items list, so the additions below show up after the notifyDataSetChanged() call at
        // the end.
        ContentAdapter contentAdapter = new ContentAdapter(requireActivity(), this.items);
        RecyclerView recyclerView = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.listener = new ContentClickListener(this);
        // Entries built with a PdfTab name two asset PDFs with their tab labels. "Practice-Sets"
        // uses the other constructor and carries no PdfTab.
        this.items.add(new CategoryItem2("Active-Passive Notes", "1", "1", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_a, new PdfTab("Notes-1:", "Notes-2:", "theory.pdf", "t_other.pdf", "assets", "assets", true)));
        this.items.add(new CategoryItem2("Practice-Sets", "2", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_b, "2"));
        // This entry has empty text fields and a drawable of 0, and it sits at position 2 between
        // the two practice entries.
        this.items.add(new CategoryItem2("", "", 0, ""));
        this.items.add(new CategoryItem2("More-Practice-Set", "3", "3", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_c, new PdfTab("Questions:", "Answers:", "practice.pdf", "practice_sol.pdf", "assets", "assets", true)));
        contentAdapter.notifyDataSetChanged();
    }
}
