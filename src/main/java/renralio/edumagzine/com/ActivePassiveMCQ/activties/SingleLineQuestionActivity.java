/*
 * Reads ids, names and a text count from the intent and observes the filtered one-liners from the
 * shared database. Each result builds a fresh SingleLineQuestionAdapter over a copy of the list.
 * The eye menu flips the adapter's showAnswers flag and redraws every row. That menu item does
 * nothing until the first result has created an adapter.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SingleLineQuestionAdapter;
import app.bookmark.db.Flashcard;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Reads the one-liners of the category, subcategory and count chosen on SingleLineCategoryFragment;
 * each row can be shared, copied and bookmarked, and the eye menu shows or hides the answers.
 */
public class SingleLineQuestionActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public SingleLineQuestionAdapter adapter;
    public int catId, subCatId;
    public String categoryName, subCategory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_line_question);

        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // -1 stands for a missing extra.
        catId = getIntent().getIntExtra("catId", -1);
        subCatId = getIntent().getIntExtra("subCatId", -1);
        categoryName = getIntent().getStringExtra("categoryName");
        subCategory = getIntent().getStringExtra("subCategory");
        // The count arrives as text, e.g. "20".
        int limit = Integer.parseInt(getIntent().getStringExtra("limit"));
        getSupportActionBar().setTitle(subCategory);

        // The observer is tied to this activity's lifecycle. Every new result replaces the adapter
        // rather than updating it.
        MainActivity.singleLineDatabase.getQuizDao().observeQuestionsFiltered(catId, subCatId, limit).observe(this, list -> {
            // The category names go with every bookmark the adapter stores.
            adapter = new SingleLineQuestionAdapter(this, new ArrayList<>((List<Flashcard>) list), categoryName, subCategory, catId, subCatId);
            recyclerView.setAdapter(adapter);
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eye_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.view_oneliner && adapter != null) {
            adapter.showAnswers = !adapter.showAnswers;
            adapter.notifyDataSetChanged();
            // The icon follows the new state: an open eye while answers are shown, a crossed eye
            // while hidden.
            item.setIcon(adapter.showAnswers ? R.drawable.ic_baseline_visibility_24 : R.drawable.ic_baseline_visibility_off_24);
        }
        return super.onOptionsItemSelected(item);
    }
}
