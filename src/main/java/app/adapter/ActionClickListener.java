/*
 * Handles clicks for two unrelated kinds of row, choosing the work by the action code given at
 * construction and reading its three untyped arguments by position. Action 0 toggles one item in a
 * GeneratePdfAdapter list and republishes that adapter's selection. Every other code shares a PDF
 * Uri through the system chooser and then closes a dialog. Each constructor call must pass
 * arguments whose runtime types match the casts of its action, or onClick throws
 * ClassCastException.
 */
package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.model.ItemModel;
import app.quiz.ui.CallbackHolder2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the checklist toggle, any other value for sharing.
     */
    public final int action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public ActionClickListener(Object firstArg, Object secondArg, Object thirdArg, int action) {
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                final GeneratePdfAdapter adapter = (GeneratePdfAdapter) this.firstArg;
                final GeneratePdfAdapter.GeneratePdfViewHolder viewHolder = (GeneratePdfAdapter.GeneratePdfViewHolder)
                        this.secondArg;
                final ItemModel item = (ItemModel) this.thirdArg;

                // The new state is taken from the checkbox rather than from item.checked, so both
                // the view and the model end up as the inverse of what the box showed.
                // checkedItems holds one "1" per selected row, so its size is the selection count:
                // removing drops one marker and adding appends one.
                if (viewHolder.checkBox.isChecked()) {
                    item.checked = false;
                    viewHolder.checkBox.setChecked(false);
                    adapter.checkedItems.remove("1");
                } else {
                    item.checked = true;
                    viewHolder.checkBox.setChecked(true);
                    adapter.checkedItems.add("1");
                }

                // Rebinds all rows first, then hands the same list instance to the LiveData so
                // observers see the new count.
                adapter.notifyDataSetChanged();
                adapter.selectionLiveData.setValue(adapter.checkedItems);
            }
            break;
            default: {
                final CallbackHolder2 holder = (CallbackHolder2) this.firstArg;
                final Uri uri = (Uri) this.secondArg;
                final AlertDialog dialog = (AlertDialog) this.thirdArg;
                // The store link is built from the host activity's package name; requireActivity
                // throws if the fragment is not attached.
                String playStoreLink = "  https://play.google.com/store/apps/details?id=" + holder.host.requireActivity().getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "I have finished test of following questions, can you?  " + playStoreLink);
                // The Uri goes in EXTRA_STREAM so the receiving app gets the PDF itself, with the
                // text above as its message.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                try {
                    holder.host.startActivity(Intent.createChooser(shareIntent, "Share"));
                } catch (ActivityNotFoundException ex) {
                    Log.e("ActivityNotFound", ex.toString());
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
            }
        }
    }
}
