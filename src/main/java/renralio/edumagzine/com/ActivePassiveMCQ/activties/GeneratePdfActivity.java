/*
 * Lists the worksheet questions of one category and subcategory so they can be turned into a PDF.
 * On create it checks storage permission and either asks for it or creates a pdf/files folder. It
 * then reads the ids and names from the intent. It observes the database query through
 * GeneratePdfObserver and wires the generate button to GenerateClickListener. Both helpers receive
 * this activity, and its fields are public. If permission is granted later, the result callback
 * picks the output folder instead.
 */
package renralio.edumagzine.com.ActivePassiveMCQ.activties;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.GeneratePdfAdapter;
import app.callbacks.GenerateClickListener;
import app.callbacks.GeneratePdfObserver;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textview.MaterialTextView;

import app.base.BaseActivity;

import java.io.File;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public class GeneratePdfActivity extends BaseActivity {


    public MaterialTextView selectedText, titleText;
    public String category, subcategory;
    public boolean addAnswers;
    public Toolbar toolbar;
    public AppCompatButton generateButton;
    public AppCompatCheckBox selectAll;
    public GeneratePdfAdapter adapter;
    public int catId, subCatId;
    /**
     * Set in onCreate only when permission is already held; otherwise only after a grant, and left
     * null if it is refused.
     */
    public File filesDir;

    public RecyclerView recyclerView;

    /**
     * Fallback for catId and subCatId when the intent lacks them.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_pdf);

        // Permission is asked for only when both are missing; if either is held, the else branch
        // builds the folder. Request code 100 is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(GeneratePdfActivity.this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(GeneratePdfActivity.this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE}, 100);
        } else {


            // Emulated external storage gives the app's external Documents folder; otherwise
            // internal storage is used. Both end in pdf/files.
            if (Environment.isExternalStorageEmulated()) {
                filesDir = new File(new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "pdf"), "files");
            } else {
                filesDir = new File(new File(getFilesDir(), "pdf"), "files");
            }
            if (!filesDir.exists()) {
                filesDir.mkdirs();
            }
        }

        recyclerView = findViewById(R.id.recyclerView);
        generateButton = findViewById(R.id.generatePdf);
        toolbar = findViewById(R.id.toolbar);
        selectedText = findViewById(R.id.selectedText);
        titleText = findViewById(R.id.titleText);
        selectAll = findViewById(R.id.selectAll);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Intent intent = getIntent();
        catId = intent.getIntExtra("catId", DEFAULT_VALUE);
        subCatId = intent.getIntExtra("subCatId", DEFAULT_VALUE);
        category = intent.getStringExtra("category");
        subcategory = intent.getStringExtra("subcategory");
        addAnswers = intent.getBooleanExtra("AddAnswers", false);

        titleText.setText(subcategory);

        recyclerView.setHasFixedSize(true);

        // The query is bound to this activity's lifecycle, so results reach the observer only
        // while the screen is active.
        MainActivity.workSheetDatabase.getWorkSheetDao().getQuestions(catId, subCatId).observe(this, new GeneratePdfObserver(this));

        generateButton.setOnClickListener(new GenerateClickListener(0, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen at once, with no confirmation.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is the write permission, the first one
        // requested.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            File externalFilesDir = getExternalFilesDir(null);
            if (externalFilesDir.exists()) {
                // After a grant, the folder is "files" directly under the external files root, not
                // the pdf/files path used in onCreate.
                filesDir = new File(externalFilesDir, "files");
                if (!filesDir.exists()) {
                    filesDir.mkdirs();
                }
            }
        } else {
            // A denial, an empty result or another request code all end here, and filesDir stays
            // unset.
            Toast.makeText(GeneratePdfActivity.this, "You have rejected permission! " + "You can not generate PDF!", Toast.LENGTH_LONG).show();
        }
    }
}
