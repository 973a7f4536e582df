/*
 * Dialog button handler whose kind picks its job. Kind 0 is the "No" answer on the theory screen.
 * It closes the dialog, names a new PDF in the output folder and merges earlier rounds' picks with
 * the adapter's checked items. It then shows a progress dialog and queues a TheoryPdfTask with
 * those views on the diskIO executor. Any other kind stores firstStart as false in the home
 * fragment's PDF preferences and closes the dialog. target must match the kind.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.GeneratePdfAdapter2;
import app.bookmark.db.AppExecutors;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.R;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryPdfGeneratorActivity;
import app.quiz.ui.HomeFragment;
import app.images.AppConstants;

public final class TheoryPdfDialogListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public TheoryPdfDialogListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                TheoryPdfGeneratorActivity activity = (TheoryPdfGeneratorActivity) target;

                dialog.dismiss();
                GeneratePdfAdapter2 adapter = activity.adapter;
                String datetime = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
                // The name follows Theory_<category>_<subcategory>_dd-MM-yyyy_<millis>.pdf; the
                // millisecond suffix keeps same-day files distinct.
                final String generatedPdfName = "Theory_" + activity.category + "_" + activity.subcategory + "_" + datetime + "_" + System.currentTimeMillis() + ".pdf";
                File pdfFile = new File(activity.outputDir, generatedPdfName);
                // Items saved by earlier "Yes" rounds come first, copied so the task gets a
                // snapshot; an item picked in two rounds appears twice.
                ArrayList<ItemModel> chosenItems = new ArrayList<>(AppConstants.selectedItems);
                for (ItemModel itemModel : adapter.items) {
                    if (itemModel.checked) {
                        chosenItems.add(itemModel);
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                @SuppressLint("InflateParams")
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pdf_generated, null, false);
                builder.setView(view);
                AlertDialog resultDialog = builder.create();
                resultDialog.show();
                // Styling the window after show() makes the dialog frame transparent.
                resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                AppCompatButton viewButton = view.findViewById(R.id.btnView);
                AppCompatButton shareButton = view.findViewById(R.id.btnShare);
                // The btnCancel view is passed on as the third, print, button.
                AppCompatButton printButton = view.findViewById(R.id.btnCancel);
                progressBar.setMax(100);
                AppExecutors.getInstance().diskIO.execute(new TheoryPdfTask(activity, chosenItems, pdfFile, generatedPdfName, progressBar, viewButton, resultDialog, shareButton, printButton));
                return;
            }
            // Any non-zero kind lands here; apply() writes the flag asynchronously, so the dialog
            // closes without waiting for it.
            default: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.pdfPreferences.edit().putBoolean("firstStart", false).apply();
                dialog.dismiss();
                return;
            }
        }
    }
}
