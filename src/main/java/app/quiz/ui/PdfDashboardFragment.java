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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.AdLoader;
import app.ads.AdRequest;
import app.adapter.ContentAdapter;
import app.home.ContentClickListener;
import app.model.CategoryItem2;
import app.model.PdfTab;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Home dashboard listing PDF sections and practice sets, with an interstitial ad preloaded for
 * item clicks.
 */
public class PdfDashboardFragment extends androidx.fragment.app.p_2 {
    public static final int INITIAL_ITEM = 0;
    public FrameLayout adContainer;
    public AdLoader interstitialAd;
    public ArrayList<CategoryItem2> items = new ArrayList<>();

    @Override // androidx.fragment.app.p_2
    public final void L(Bundle bundle) {
        super.L(bundle);
        // The back callback goes home and disables itself after first use, so a repeated back
        // press gets default handling.
        androidx.activity.i_2 i_2Var = new androidx.activity.i_2(true) {
            @Override // androidx.activity.i_2
            public final void a() {
                if (this.a) {
                    this.a = false;
                    ((MainActivity) PdfDashboardFragment.this.a0()).showHomeFragment();
                }
            }
        };
        a0().n.a(this, i_2Var);
    }

    @Override // androidx.fragment.app.p_2
    public final void M(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.menu.home_menu, menu);
    }

    @Override // androidx.fragment.app.p_2
    public final View N(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.layout.fragment_pdf_dashboard, viewGroup, false);
    }

    @Override // androidx.fragment.app.p_2
    public final boolean S(MenuItem menuItem) {
        if (menuItem.getItemId() == renralio.edumagzine.com.ActivePassiveMCQ.R.id.go_to_home) {
            ((MainActivity) a0()).showHomeFragment();
        }
        // Returning false lets other handlers also process the item.
        return false;
    }

    @Override // androidx.fragment.app.p_2
    public final void T() {
        // Marks the superclass call as done before the ad work starts.
        this.L = true;
        Context context = c0();
        String adUnitId = A(renralio.edumagzine.com.ActivePassiveMCQ.R.string.FullScreen);
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        // A new interstitial is requested each time this runs. AdLoadCallback stores it, or nulls
        // it on failure.
        AdLoader.load(context, adUnitId, new AdRequest(builder), new AdLoadCallback(this));
    }

    @Override // androidx.fragment.app.p_2
    public final void X(View view) {
        this.adContainer = (FrameLayout) view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.frameLayout);
        FrameLayout frameLayout = this.adContainer;
        // Ad work is posted so it runs after the container has been laid out.
        frameLayout.post(new BackgroundTaskRunnable(1, this));
        j0();
        ((MainActivity) a0()).D().t(A(renralio.edumagzine.com.ActivePassiveMCQ.R.string.app_name));
        a0().setTitle(A(renralio.edumagzine.com.ActivePassiveMCQ.R.string.app_name));
        // The adapter shares the items list, so the additions below show up after the g() call at
        // the end.
        ContentAdapter contentAdapter = new ContentAdapter(a0(), this.items);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        c0();
        // 1 is the vertical orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.q_2());
        recyclerView.setAdapter(contentAdapter);
        contentAdapter.listener = new ContentClickListener(this);
        // Two-tab PDF entries read both files from the assets folder.
        this.items.add(new CategoryItem2("Active-Passive Notes", "1", "1", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_a, new PdfTab("Notes-1:", "Notes-2:", "theory.pdf", "t_other.pdf", "assets", "assets", true)));
        this.items.add(new CategoryItem2("Practice-Sets", "2", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_b, "2"));
        // The blank entry with zero drawable is kept so the adapter's list positions match.
        this.items.add(new CategoryItem2("", "", 0, ""));
        this.items.add(new CategoryItem2("More-Practice-Set", "3", "3", renralio.edumagzine.com.ActivePassiveMCQ.R.drawable.a_c, new PdfTab("Questions:", "Answers:", "practice.pdf", "practice_sol.pdf", "assets", "assets", true)));
        // Items are added after the adapter is attached, so this notify is what makes them appear.
        contentAdapter.g();
    }
}
