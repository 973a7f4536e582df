/*
 * Fragment that lists saved test results. While its view exists, it observes the quiz DAO's
 * results through ContentObserver. If no database is available, it shows only the empty message.
 * It also queues DelayedAdLoader on the ad container. Both the back press and the home menu item
 * hand control to the activity's home fragment.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;

public class TestRecordsFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_ITEM = 0;
    public RecyclerView recyclerView;
    public MaterialTextView emptyText;
    public FrameLayout adContainer;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The callback is registered with this fragment as its lifecycle owner, so it is active
        // only while the fragment is started. It disables itself before navigating, which means it
        // fires once.
        androidx.activity.OnBackPressedCallback backPressCallback = new androidx.activity.OnBackPressedCallback(true) {
            @Override // androidx.activity.OnBackPressedCallback
            public final void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) TestRecordsFragment.this.requireActivity()).showHomeFragment();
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
        return layoutInflater.inflate(renralio.edumagzine.com.ActivePassiveMCQ.R.layout.fragment_test_records, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == renralio.edumagzine.com.ActivePassiveMCQ.R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false leaves the selection unconsumed, so other handlers can still receive it.
        return false;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle("Test Records");
        requireActivity().setTitle("Test Records");
        this.recyclerView = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.recycler_view);
        this.emptyText = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.no_test_records_found);
        // enableOptionsMenu is called before the ad container and data observer are set up.
        setHasOptionsMenu(true);
        this.adContainer = view.findViewById(renralio.edumagzine.com.ActivePassiveMCQ.R.id.frameLayout);
        // post defers DelayedAdLoader to a later message on the main thread, after onViewCreated
        // has returned.
        adContainer.post(new DelayedAdLoader(this));
        // singleLineDatabase is a static field on MainActivity. When it is null, the results are
        // never observed, and the screen shows only the empty text.
        SingleLineDatabase singleLineDatabase = MainActivity.singleLineDatabase;
        if (singleLineDatabase != null) {
            // Observing with getViewLifecycleOwner stops delivery when the view is destroyed. A
            // recreated view registers a new observer instead of stacking a second one on the old
            // view.
            singleLineDatabase.getQuizDao().observeResults().observe(getViewLifecycleOwner(), new ContentObserver(this));
        } else {
            this.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
