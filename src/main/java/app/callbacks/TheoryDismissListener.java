/*
 * Dialog button callback that only dismisses its dialog, used as the OK on the theory "no
 * questions chosen" prompt.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class TheoryDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
