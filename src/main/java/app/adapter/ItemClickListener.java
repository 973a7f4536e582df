/*
 * Handles item taps for four adapters, choosing the action by type, and each branch casts adapter
 * to the class it expects. Type 0 closes the page-number sheet and moves the pager to the tapped
 * question, and type 1 opens a theory bookmark in TheoryQuestionActivity. Type 2 records a chosen
 * time or question count on the self-challenge fragment, and any other type opens a theory
 * question from the category list.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bookmark.db.TheoryBookmark;
import app.callbacks.GeneratePdfObserver;
import app.quiz.ui.CategoryFragment2;
import app.quiz.ui.SelfChallengeFragment;
import app.quiz.ui.TheoryBookmarkFragment;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.TheoryQuestionActivity;

// Shared click listener; type selects which adapter action runs.
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                PageNumberAdapter pageNumberAdapter = (PageNumberAdapter) adapter;
                // Position is the same zero-based index that PageNumberAdapter labels as position
                // + 1, so tapping the label 3 selects pager item 2.
                pageNumberAdapter.sheet.dismiss();
                pageNumberAdapter.pager.setCurrentItem(position);
                return;
            case 1:
                BookmarkAdapter3 bookmarkAdapter3 = (BookmarkAdapter3) adapter;
                BookmarkAdapter3.BookmarkCallback bookmarkCallback = bookmarkAdapter3.listener;
                // Nothing opens until the adapter's listener is set; it must be a
                // GeneratePdfObserver whose target is the TheoryBookmarkFragment that starts the
                // activity.
                if (bookmarkCallback != null) {
                    TheoryBookmark theoryBookmark = bookmarkAdapter3.items.get(position);
                    TheoryBookmarkFragment theoryBookmarkFragment = (TheoryBookmarkFragment) ((GeneratePdfObserver) bookmarkCallback).target;
                    Intent intent = new Intent(theoryBookmarkFragment.requireContext(), TheoryQuestionActivity.class);
                    intent.putExtra("category", theoryBookmark.category);
                    intent.putExtra("subCategory", theoryBookmark.subcategory);
                    intent.putExtra("question", theoryBookmark.question);
                    intent.putExtra("answer", theoryBookmark.answer);
                    theoryBookmarkFragment.startActivity(intent);
                    return;
                }
                return;
            case 2:
                SelfChallengeFragment.OptionAdapter optionAdapter = (SelfChallengeFragment.OptionAdapter) adapter;
                // Any mode other than "time" updates selectedNumber; either value is stored as the
                // string form of the chosen item, and notifyDataSetChanged rebinds every option so
                // the selection display can update.
                if (optionAdapter.mode.equals("time")) {
                    optionAdapter.fragment.selectedTime = String.valueOf(optionAdapter.items.get(position));
                } else {
                    optionAdapter.fragment.selectedNumber = String.valueOf(optionAdapter.items.get(position));
                }
                optionAdapter.notifyDataSetChanged();
                return;
            default:
                CategoryFragment2.TheoryAdapter categoryAdapter = (CategoryFragment2.TheoryAdapter) adapter;
                Intent intent = new Intent(categoryAdapter.fragment.requireContext(), TheoryQuestionActivity.class);
                intent.putExtra("answer", categoryAdapter.items.get(position).answer);
                intent.putExtra("question", categoryAdapter.items.get(position).question);
                // Category and subcategory come from the fragment's header text views rather than
                // from the item, so they carry whatever those views show at tap time.
                intent.putExtra("subCategory", categoryAdapter.fragment.subCateNameText.getText().toString());
                intent.putExtra("category", categoryAdapter.fragment.cateNameText.getText().toString());
                categoryAdapter.fragment.startActivity(intent);
                return;
        }
    }
}
