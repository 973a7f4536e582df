/*
 * Lists the one-liner questions of the category and subcategory passed in the intent, lets the
 * user select items and show or hide answers, and starts PDF generation from a button. The
 * questions come from MainActivity.singleLineDatabase through a LiveData observer that fills the
 * adapter. Changes to the adapter's selection are observed and reported back to this activity. The
 * output directory is a "files" folder under the app's external files directory. It is set up only
 * once storage permission is available, either here or in onRequestPermissionsResult.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.base.BaseActivity;

import app.callbacks.ListChangeObserver;
import app.callbacks.ToggleSelectClickListener;
import app.callbacks.DialogClickListener;

import java.io.File;
import java.util.ArrayList;

import app.adapter.OneLinerAdapter;

import app.oneliner.OneLinerListObserver;

import app.bookmark.db.Flashcard;

import app.model.ItemModel;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public class OneLinerPdfGeneratorActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<ItemModel> questions = new ArrayList<>();
    public ArrayList<Flashcard> oneLiners = new ArrayList<>();
    public OneLinerAdapter adapter;
    public int catId;
    public int subCatId;
    public String category;
    public String subcategory;
    public boolean addAnswers;
    public AppCompatButton generatePdfButton;
    public File outputDir;
    public Toolbar toolbar;
    public MaterialTextView selectedText;
    public AppCompatCheckBox selectAllCheckBox;
    public MaterialTextView titleText;
    /**
     * Used for catId and subCatId when the intent lacks those extras.
     */
    public static final int DEFAULT_ID = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_pdf);
        // Request code 100 must match the check in onRequestPermissionsResult. While the request
        // is pending, outputDir stays null.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(OneLinerPdfGeneratorActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);

        } else {
            File directory = getExternalFilesDir(null);

            if (directory.exists()) {
                outputDir = new File(directory, "files");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        generatePdfButton = findViewById(R.id.generatePdf);
        toolbar = findViewById(R.id.toolbar);
        selectedText = findViewById(R.id.selectedText);
        titleText = findViewById(R.id.titleText);
        selectAllCheckBox = findViewById(R.id.selectAll);

        setSupportActionBar(toolbar);
        // getSupportActionBar() is not null here because setSupportActionBar has just installed
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The extra keys must match the sender's exactly, including the capitalised "AddAnswers".
        catId = getIntent().getIntExtra("catId", DEFAULT_ID);
        subCatId = getIntent().getIntExtra("subCatId", DEFAULT_ID);
        category = getIntent().getStringExtra("category");
        subcategory = getIntent().getStringExtra("subcategory");
        addAnswers = getIntent().getBooleanExtra("AddAnswers", false);


        titleText.setText(subcategory);

        // Initialize the RecyclerView
        recyclerView.setHasFixedSize(true);
        // ItemDiffCallback treats two rows as the same item when their hashCode values are equal,
        // and as unchanged when equals holds.
        adapter = new OneLinerAdapter(new ItemDiffCallback());
        recyclerView.setAdapter(adapter);
        // The observer receives this activity and is told about each change to the adapter's
        // selected items while the activity is started.
        adapter.selectedItems.observe(this, new ListChangeObserver(0, this));

        selectAllCheckBox.setOnClickListener( new ToggleSelectClickListener(0, this));

        // Reads the static database set in MainActivity.onCreate. The filtered question list is
        // given to OneLinerListObserver each time the query result changes.
        MainActivity.singleLineDatabase.getQuizDao().observeQuestionsFiltered(catId, subCatId, -1).observe(this, new OneLinerListObserver( this));

        generatePdfButton.setOnClickListener(new DialogClickListener(0, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.view_oneliner) {
            // Every row's answer visibility changes, so the whole list is rebound. The eye icon
            // shows visibility_off while answers are hidden.
            adapter.answersVisible = !adapter.answersVisible;
            adapter.notifyDataSetChanged();
            item.setIcon(!adapter.answersVisible ? R.drawable.ic_baseline_visibility_off_24 : R.drawable.ic_baseline_visibility_24);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eye_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, which is the write-storage answer, is checked. If the result
        // array is empty, for example because the request was cancelled, the toast is shown.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            File directory = getExternalFilesDir(null);

            // Builds the same "files" directory as onCreate, so outputDir ends up the same
            // whichever path granted the permission.
            if (directory.exists()) {
                outputDir = new File(directory, "files");
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
            }

        } else {
            Toast.makeText(OneLinerPdfGeneratorActivity.this, "You have rejected permission! You can not generate PDF!", Toast.LENGTH_LONG).show();
        }
    }
}
