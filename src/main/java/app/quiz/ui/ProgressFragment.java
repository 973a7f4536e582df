/*
 * Lists the subcategories of one category, whose id arrives in the fragment arguments.
 * onViewCreated opens the database with a password from the PDF preferences. It then observes the
 * subcategory query with ListChangeObserver code 2, tied to the view lifecycle. The first back
 * press returns to the progress screen, and the home menu item opens the home screen.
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

import app.callbacks.ListChangeObserver;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.database.SingleLineDatabase;

public class ProgressFragment extends Fragment {
    public static final int NONE;
    public SingleLineDatabase database;
    public SharedPreferences preferences;
    public RecyclerView recyclerView;

    public int categoryId;

    static {
        NONE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {

            // handles only the first back press, then returns to the progress list
            @Override
            public void handleOnBackPressed() {
                if (isEnabled()) {
                    setEnabled(false);
                    ((MainActivity) requireActivity()).showProgressFragment();

                }
            }
        };
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. After its first press it is disabled, and later presses go elsewhere.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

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
        // Returning false leaves the item unconsumed, so other handlers still see it.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_progress_activity, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.recyclerView);

        preferences = requireActivity().getSharedPreferences("PDF", Context.MODE_PRIVATE);
        // When no password was stored, the fixed fallback string is used instead.
        database = SingleLineDatabase.getInstance(requireActivity(), preferences.getString("databasePassword", "databasePassword"));
        // requireArguments throws if the fragment has no arguments. A missing key yields -1, and
        // that value is still passed to the query.
        categoryId = requireArguments().getInt("categoryId", -1);
        // Needed so that onCreateOptionsMenu is called at all.
        setHasOptionsMenu(true);

        database.getQuizDao().observeSubCategories(categoryId).observe(getViewLifecycleOwner(), new ListChangeObserver(2, this));


    }


}
