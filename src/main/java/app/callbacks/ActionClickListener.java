/*
 * Handles clicks for three unrelated actions chosen by mode: 0 sends a generated PDF File to the
 * system print service and clears the shared AppConstants.selectedItems; 1 copies a row check box
 * into its ItemModel and republishes the adapter's checked set through selectionLiveData; any
 * other value opens a saved PdfRecord in ShowPdfActivity. The three Object fields are final and
 * only read in onClick. A listener built with objects that do not match its mode fails with
 * ClassCastException on the first click.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import app.adapter.GeneratePdfAdapter;
import app.adapter.PdfPrintAdapter;
import app.bookmark.db.PdfRecord;
import app.images.AppConstants;
import app.model.ItemModel;
import app.model.PdfTab;
import app.quiz.ui.CallbackHolder2;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.GeneratePdfActivity;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.ShowPdfActivity;

/**
 * One click listener shared by three screens; mode picks which of owner, item and
 * dialogOrHolder types apply, and each field is cast to that mode's type inside onClick.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final Object dialogOrHolder;
    public final int mode;

    public ActionClickListener(Object owner, Object item, Object dialogOrHolder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
        this.dialogOrHolder = dialogOrHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                GeneratePdfActivity activity = (GeneratePdfActivity) this.owner;
                File pdfFile = (File) this.item;
                AlertDialog printDialog = (AlertDialog) this.dialogOrHolder;
                // The PrintManager comes from the activity's system services, and print() queues
                // the job under the name "Document" with default attributes; PdfPrintAdapter is
                // given only the file's absolute path.
                PrintManager printManager = ((PrintManager) activity.getSystemService(Context.PRINT_SERVICE));
                String jobName = "Document";
                String path = pdfFile.getAbsolutePath();
                PrintDocumentAdapter adapter = new PdfPrintAdapter(activity, path, true);
                PrintAttributes attributes = new PrintAttributes.Builder().build();
                printManager.print(jobName, adapter, attributes);
                // The shared selection is emptied once the job is queued, so the next generation
                // round starts with no carried-over items; the print adapter holds the file path,
                // not this list.
                AppConstants.selectedItems.clear();
                if (printDialog.isShowing()) {
                    printDialog.dismiss();
                }
                break;
            case 1:
                GeneratePdfAdapter.GeneratePdfViewHolder viewHolder = (GeneratePdfAdapter.GeneratePdfViewHolder) this.dialogOrHolder;
                ItemModel checkedItem = (ItemModel) this.item;
                GeneratePdfAdapter genAdapter = (GeneratePdfAdapter) this.owner;
                // Copying the check box state into the model keeps it when RecyclerView rebinds
                // this holder to another row; GenerateClickListener and GeneratePdfDialogListener
                // later read ItemModel.checked to collect the chosen items.
                checkedItem.checked = viewHolder.checkBox.isChecked();
                if (viewHolder.checkBox.isChecked())
                    genAdapter.checkedItems.add("1");
                else
                    genAdapter.checkedItems.remove("1");
                // setValue notifies selectionLiveData's observers with the same checkedItems
                // instance after every toggle; LiveData requires this call on the main thread,
                // which a click callback satisfies.
                genAdapter.selectionLiveData.setValue(genAdapter.checkedItems);
                break;
            default:
                CallbackHolder2 holder = (CallbackHolder2) this.owner;
                PdfRecord bookmark = (PdfRecord) this.item;
                AlertDialog dialog = (AlertDialog) this.dialogOrHolder;
                Intent showPdfIntent = new Intent(holder.host.requireContext(), ShowPdfActivity.class);
                // pdfName needs at least three underscore-separated parts: index 1 becomes mainCat
                // and index 2 the title, so a name like
                // MCQ_<category>_<subcategory>_<date>_<millis>.pdf gives the category and
                // subcategory, and fewer parts throw ArrayIndexOutOfBoundsException.
                showPdfIntent.putExtra("mainCat", bookmark.pdfName.split("_")[1]);
                showPdfIntent.putExtra("pageNumber", 0);
                showPdfIntent.putExtra("title", bookmark.pdfName.split("_")[2]);
                showPdfIntent.putExtra("isBookMarked", false);
                // The PdfTab carries the record's stored file path, and the viewer is asked for
                // page 0 with isBookMarked false.
                showPdfIntent.putExtra("tabs", new PdfTab(bookmark.pdfName.split("_")[1], "Nothing to show", bookmark.pdfPath, "", "file", "file",false));
                holder.host.startActivity(showPdfIntent);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;

        }
    }
}
