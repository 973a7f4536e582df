/*
 * Applies one category's quiz counts to a progress row on the main thread. It shows the percentage
 * in the circle through PercentFormatter and writes the total, right, wrong and unattempted
 * counts. It picks colours for the circle and divider from three percentage bands.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class ProgressUiUpdater implements Runnable {
    public final ProgressAdapter.ProgressViewHolder holder;
    public final int percent;
    public final int total;
    public final int correct;
    public final int wrong;

    public ProgressUiUpdater(ProgressAdapter.ProgressViewHolder holder, int percent, int total, int correct, int wrong) {
        this.holder = holder;
        this.percent = percent;
        this.total = total;
        this.correct = correct;
        this.wrong = wrong;
    }

    @Override
    public void run() {
        // The formatter prints the integer percent passed here, so 58 shows as "58%".
        holder.progressCircle.setProgressTextAdapter(new PercentFormatter(percent));
        // Progress is measured out of a maximum of 100, matching a 0 to 100 percentage.
        holder.progressCircle.setProgress(percent, 100.0);

        holder.totalText.setText(total + " Question");
        holder.rightText.setText(String.valueOf(correct));
        holder.wrongText.setText(String.valueOf(wrong));
        // Unattempted is what remains after right and wrong: total 12, correct 7 and wrong 3 give
        // "2 UnAttempted".
        holder.leftText.setText((total - correct - wrong) + " UnAttempted");

        // The bands are 0 grey, 1 to 49 orange, and 50 and above green. Both non-zero bands use
        // gnt_green for the progress background.
        if (percent == 0) {
            holder.progressCircle.setCircleBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_40));
            holder.progressCircle.setProgressBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_40));
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_40));
        } else if (percent > 0 && percent < 50) {
            holder.progressCircle.setCircleBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange));
            holder.progressCircle.setProgressBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gnt_green));
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_orange));
        } else if (percent >= 50) {
            holder.progressCircle.setCircleBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_green));
            holder.progressCircle.setProgressBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gnt_green));
            holder.divider.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_green));
        }
    }
}
