/*
 * Makes sure there is an output folder, asking for storage permission first when needed. It then
 * reads the category ids, names and the AddAnswers flag from the intent and observes the matching
 * theory questions. ListLoadObserver receives this activity and builds the list from the
 * questions. The generate button's TheoryPdfClickListener also receives this activity, so both
 * work through its public fields, such as adapter, outputDir, addAnswers and the views. outputDir
 * is only set by createOutputDir, on first start when a permission is already granted or later
 * after a grant.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import java.io.File;

import app.adapter.GeneratePdfAdapter2;
import app.base.BaseActivity;
import app.callbacks.ListLoadObserver;
import app.callbacks.TheoryPdfClickListener;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

/**
 * Lists the theory questions of one category and subcategory, lets the user select some, and
 * generates a PDF of them.
 */
public class TheoryPdfGeneratorActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public GeneratePdfAdapter2 adapter;
    public int catId;
    public int subCatId;
    public String category;
    public String subcategory;
    public boolean addAnswers;
    public AppCompatButton generatePdfButton;
    public File outputDir;
    public Toolbar toolbar;
    public MaterialTextView selectedText;
    public AppCompatCheckBox selectAll;
    public MaterialTextView titleText;
    /**
     * Used for catId and subCatId when the extras are absent.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_pdf);
        // The request is made only when both permissions are missing. If either one is already
        // granted, the folder is created at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // 100 is the request code that onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    100);
        } else {
            createOutputDir();
        }

        recyclerView = findViewById(R.id.recyclerView);
        generatePdfButton = findViewById(R.id.generatePdf);
        toolbar = findViewById(R.id.toolbar);
        selectedText = findViewById(R.id.selectedText);
        titleText = findViewById(R.id.titleText);
        selectAll = findViewById(R.id.selectAll);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        catId = getIntent().getIntExtra("catId", DEFAULT_VALUE);
        subCatId = getIntent().getIntExtra("subCatId", DEFAULT_VALUE);
        category = getIntent().getStringExtra("category");
        subcategory = getIntent().getStringExtra("subcategory");
        addAnswers = getIntent().getBooleanExtra("AddAnswers", false);

        titleText.setText(subcategory);

        // Tells the RecyclerView that changes to the adapter's contents don't change its own size,
        // so it can skip a relayout for them.
        recyclerView.setHasFixedSize(true);

        // The observer builds the adapter and wires Select All once the questions arrive.
        MainActivity.singleLineDatabase.getQuizDao().observeTheoryQuestions(catId, subCatId).observe(this, new ListLoadObserver(0, this));

        generatePdfButton.setOnClickListener(new TheoryPdfClickListener(0, this));
    }

    /**
     * Uses the app's external files directory with a "files" child, creating it and any parents
     * when absent. If the base directory does not exist, outputDir is left untouched.
     */
    private void createOutputDir() {
        File directory = getExternalFilesDir(null);
        if (directory.exists()) {
            outputDir = new File(directory, "files");
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the write permission, first in the requested
        // array.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            createOutputDir();
        } else {
            // Also reached when the request code isn't 100 or the results are empty. In every such
            // case the folder is not created.
            Toast.makeText(this, "You have rejected permission! You can not generate PDF!", Toast.LENGTH_LONG).show();
        }
    }
}
