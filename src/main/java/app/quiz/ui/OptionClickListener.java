/*
 * Click on one row of NumberSelectAdapter. It stores that row's number as a string in the
 * fragment's selectedTime when the adapter's mode is "time", otherwise in selectedNumber. It then
 * notifies the adapter so every row rebinds against the new choice.
 */
package app.quiz.ui;

import android.view.View;

public final class OptionClickListener
implements View.OnClickListener
{
    public final SingleLineCategoryFragment.NumberSelectAdapter holder;
    public final int position;
    
    @Override
    public final void onClick(View view) {
        if (this.holder.mode.equals("time"))
        {
            this.holder.fragment.selectedTime = String.valueOf(this.holder.numbers.get(this.position));
        }
        else
        {
            this.holder.fragment.selectedNumber = String.valueOf(this.holder.numbers.get(this.position));
        }
        this.holder.notifyDataSetChanged();
    }

	public OptionClickListener(SingleLineCategoryFragment.NumberSelectAdapter holder, int position)
    {
        super();
        this.holder = holder;
        this.position = position;
    }
}
