/*
 * Click handler for one number in the question-number sheet. It closes the bottom sheet and jumps
 * the adapter's ViewPager to the stored position.
 */
package app.callbacks;

import android.view.View;

public final class PageSelectListener implements View.OnClickListener {

    public final QuestionNumberAdapter adapter;
    public final int position;

    public PageSelectListener(QuestionNumberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.bottomSheet.dismiss();
        adapter.viewPager.setCurrentItem(position);
    }
}
