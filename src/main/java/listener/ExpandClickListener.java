package listener;

import android.view.View;

import app.quiz.ui.TheoryGeneratorFragment;

/**
 * Lets a tap on the category label of the theory worksheet screen open the spinner's dropdown.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final TheoryGeneratorFragment fragment;

    public ExpandClickListener(int kind, TheoryGeneratorFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Opens the dropdown as if the spinner itself were tapped, so the label and the spinner
        // act the same.
        fragment.categorySpinner.performClick();
    }
}
