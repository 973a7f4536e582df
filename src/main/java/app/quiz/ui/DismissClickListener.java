/*
 * Closes the home screen's exit dialog and does nothing else, unlike action 0 of
 * ConfirmClickListener, which also runs the exit steps.
 */
package app.quiz.ui;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final HomeFragment.BackPressCallback dialogHolder;

    public DismissClickListener(HomeFragment.BackPressCallback dialogHolder){
        this.dialogHolder = dialogHolder;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.homeFragment.exitDialog.dismiss();
    }
}
