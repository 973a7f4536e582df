/*
 * Shows the MCQ category list. onViewCreated sets the action bar title, loads a banner into the
 * layout's AdView, and opens the database with the password stored in the PDF preferences. It then
 * observes the category query with ListLoadObserver code 1, which receives this fragment. The
 * first back press returns to the home screen, and so does the home menu item.
 */
package app.quiz.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.callbacks.ListLoadObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;

public class QuestionCategoryFragment extends Fragment {
    public static final int NONE;
    public static final int marker = 0;
    public RecyclerView recyclerView;
    public SharedPreferences preferences;

    static {
        NONE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

            // handles only the first back press, then returns to the home screen
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showHomeFragment();

                }
            }
        };
        // The callback is removed with the fragment's lifecycle. It is disabled after its first
        // press, so later presses go to other callbacks or the activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_question_category,
                container, false);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.go_to_home) {
            ((MainActivity) requireActivity()).showHomeFragment();
        }
        // Returning false leaves the item unconsumed for other handlers.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SingleLineDatabase database;
        recyclerView = view.findViewById(R.id.recycler_view);
        // Without this call the home menu is never inflated.
        setHasOptionsMenu(true);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle("MCQ Category");
        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest =
                new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        preferences = requireActivity().getSharedPreferences("PDF", Context.MODE_PRIVATE);


        // Declares that item changes never alter the RecyclerView's own size, so it can skip
        // relaying out itself.
        recyclerView.setHasFixedSize(true);
        // The database is opened with the stored password, or the fallback string if none was
        // saved. ProgressFragment reads the same key from the same preferences file.
        database = SingleLineDatabase.getInstance(requireContext(), preferences.getString("databasePassword", "databasePassword"));

        // Updates stop when the view is destroyed, because the view lifecycle owner is used.
        database.getQuizDao().observeCategories().observe(getViewLifecycleOwner(), new ListLoadObserver(1, this));


    }

}
