/*
 * Shows saved test results, one BookmarkEntity per row_test_records row, with the test number,
 * answer counts, chapter, date, time and time taken. Each bind attaches delete, play-again and
 * check-result listeners that hold the record itself rather than its position. Rows whose chapter
 * is "Bookmark Played" show only the delete action.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.bookmark.db.BookmarkEntity;
import app.callbacks.ChallengeDialogClickListener;
import app.callbacks.StartChallengeClickListener;

import renralio.edumagzine.com.ActivePassiveMCQ.R;

public final class TestRecordAdapter extends RecyclerView.Adapter {
    public TestRecordListener listener;
    /**
     * Held by reference; the adapter counts and reads rows straight from this list.
     */
    public final ArrayList<BookmarkEntity> records;

    public TestRecordAdapter(ArrayList<BookmarkEntity> records) {
        this.records = records;
    }

    public final int getItemCount() {
        return records.size();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_test_records, parent, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TestRecordHolder holder = (TestRecordHolder) viewHolder;
        BookmarkEntity record = records.get(position);
        StringBuilder testNumberText = new StringBuilder();
        testNumberText.append("Test:");
        // The number comes from the row position, so "Test:3" is the third row shown, and numbers
        // shift when earlier rows are removed.
        testNumberText.append(position + 1);
        holder.testNoView.setText(testNumberText.toString());

        StringBuilder timeTakenText = new StringBuilder();
        timeTakenText.append("Time Taken:-");
        timeTakenText.append(record.timeTaken);
        holder.timeTakenView.setText(timeTakenText.toString());
        holder.correctView.setText(String.valueOf(record.correct));
        holder.incorrectView.setText(String.valueOf(record.incorrect));
        holder.skippedView.setText(String.valueOf(record.skipped));
        holder.chapterView.setText(record.chapterName);
        // testDate must not be null, since both formatters below read it.
        Date date = record.testDate;
        // The formatters are made on each bind; this one gives day, month and four-digit year,
        // each padded and separated by slashes.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        holder.dateView.setText(dateFormat.format(date));
        // "hh" is the 12-hour clock and "aa" the AM/PM marker, so 14:05:09 shows as "02:05:09 PM"
        // in an English locale, with the marker following the default locale.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aa", Locale.getDefault());
        holder.timeView.setText(timeFormat.format(date));
        holder.totalTimeView.setText(record.totalTime);
        // The question total is the sum of the three counts; for example, 3 skipped, 5 correct and
        // 2 incorrect give "10".
        holder.questionsView.setText(String.valueOf((record.skipped + record.correct) + record.incorrect));
        // Bookmark practice runs cannot be replayed or reviewed, so both buttons are hidden.
        if (record.chapterName.equalsIgnoreCase("Bookmark Played")) {
            holder.playAgainButton.setVisibility(View.GONE);
            holder.checkResultButton.setVisibility(View.GONE);
        } else {
            holder.playAgainButton.setVisibility(View.VISIBLE);
            holder.checkResultButton.setVisibility(View.VISIBLE);
        }
        // The delete click acts only once listener is set on this adapter.
        holder.deleteButton.setOnClickListener(new RecordActionClickListener(this, record, position));
        holder.playAgainButton.setOnClickListener(new StartChallengeClickListener(1, this, record));
        holder.checkResultButton.setOnClickListener(new ChallengeDialogClickListener(1, this, record));
    }

    public interface TestRecordListener {
    }

    /**
     * Looks up the thirteen row views once per inflated row, so binding does no searches.
     */
    public static final class TestRecordHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public MaterialTextView testNoView;
        public MaterialTextView correctView;
        public MaterialTextView incorrectView;
        public MaterialTextView skippedView;
        public MaterialTextView chapterView;
        public MaterialTextView timeView;
        public MaterialTextView dateView;
        public MaterialTextView questionsView;
        public MaterialTextView totalTimeView;
        public MaterialTextView timeTakenView;
        public MaterialButton playAgainButton;
        public MaterialButton checkResultButton;


        public TestRecordHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.delete_row);
            testNoView = itemView.findViewById(R.id.testNo);
            correctView = itemView.findViewById(R.id.correctTR);
            incorrectView = itemView.findViewById(R.id.incorrectTR);
            skippedView = itemView.findViewById(R.id.skippedTR);
            chapterView = itemView.findViewById(R.id.chaptertxt);
            timeView = itemView.findViewById(R.id.timeTR);
            dateView = itemView.findViewById(R.id.dateTR);
            questionsView = itemView.findViewById(R.id.questionsTR);
            totalTimeView = itemView.findViewById(R.id.totaltimeTR);
            timeTakenView = itemView.findViewById(R.id.time_taken);
            playAgainButton = itemView.findViewById(R.id.playAgain);
            checkResultButton = itemView.findViewById(R.id.checkResult);
        }
    }
}
