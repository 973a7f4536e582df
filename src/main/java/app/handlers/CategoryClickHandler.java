package app.handlers;

import app.adapter.QuestionCategoryAdapter;
import app.quiz.ui.QuestionCategoryFragment;

/**
 * The category list's listener; a row tap (app.pager.MenuClickListener) opens that category's
 * progress in the owner's activity.
 */
public final class CategoryClickHandler implements QuestionCategoryAdapter.ItemListener {
    public final QuestionCategoryFragment owner;

    /**
     * Keeps the fragment in whose activity a tapped category opens.
     */
    public CategoryClickHandler(QuestionCategoryFragment owner) {
        this.owner = owner;
    }
}
