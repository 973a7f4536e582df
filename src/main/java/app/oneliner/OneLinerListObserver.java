package app.oneliner;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.bookmark.db.Flashcard;
import app.model.ItemModel;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.OneLinerPdfGeneratorActivity;

/**
 * Turns the one-liners of the chosen category into unticked rows of the generator's list; the
 * flashcards are kept too, since select all rebuilds the rows from them.
 */
public final class OneLinerListObserver implements Observer<List<Flashcard>> {
    public final OneLinerPdfGeneratorActivity activity;

    public OneLinerListObserver(OneLinerPdfGeneratorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<Flashcard> flashcards) {
        // Both lists are cleared before refilling, so a repeated emission replaces their contents
        // instead of appending.
        activity.oneLiners.clear();
        activity.oneLiners.addAll(flashcards);
        activity.questions.clear();
        for (Flashcard flashcard : flashcards) {
            ItemModel model = new ItemModel();
            model.question = flashcard.question;
            model.answer = flashcard.answer;
            activity.questions.add(model);
        }
        // The adapter gets a copy, so later changes to questions reach it only through another
        // setItems.
        activity.adapter.setItems(new ArrayList<>(activity.questions));
    }
}
