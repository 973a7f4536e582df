/*
 * Rebuilds BookmarkFragment3's question list from each emitted batch of bookmark rows, making one
 * QuestionItem per row in row order. It then switches between the empty message and the container,
 * and puts a fresh BookmarkAdapter2 on the recycler. The PDF error path only changes view
 * visibility.
 */
package app.quiz.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BookmarkAdapter2;
import app.bookmark.db.Bookmark;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import model.QuestionItem;

/**
 * Turns bookmark rows into question items for BookmarkFragment3; onError instead expects a
 * PdfTabsFragment, so one instance is only ever used for one of the two.
 */
public final class CategoryListObserver3 implements Observer, OnErrorListener {
    public final Fragment fragment;

    @Override
    public void onChanged(Object bookmarks)
    {
        ((BookmarkFragment3) fragment).questions = new ArrayList<>();
        // questions gets a new list before this loop, so an emission with fewer rows leaves no
        // stale items behind.
        for (Bookmark bookmark : (List<Bookmark>) bookmarks) {
            QuestionItem questionItem = new QuestionItem();
            questionItem.id = bookmark.topicId;
            questionItem.serialNumber = bookmark.id;
            questionItem.subCategoryId = bookmark.subCat;
            questionItem.categoryId = bookmark.cat;
            questionItem.question = bookmark.question;
            for (int i = 1; i <= bookmark.count; i++) {
                questionItem.count = i;
            }
            questionItem.type = (bookmark.isImage == 1) ? "Image" : "Text";
            // details keeps a fixed order (category, subCategory, optionA, optionB, imagePath), so
            // positions 0 to 4 stand for those fields; null values are added as they are.
            ArrayList<String> details = new ArrayList<>();
            details.add(bookmark.category);
            details.add(bookmark.subCategory);
            details.add(bookmark.optionA);
            details.add(bookmark.optionB);
            details.add(bookmark.imagePath);
            // A null imagePath leaves hasImagePath at its prior value, while an empty string sets
            // it false.
            if (bookmark.imagePath != null) {
                questionItem.hasImagePath = (bookmark.imagePath.length() != 0);
            }
            questionItem.details = details;
            // Options in order A to E; an empty E leaves four, as in a challenge.
            questionItem.addOption(bookmark.optionA);
            questionItem.addOption(bookmark.optionB);
            questionItem.addOption(bookmark.optionC);
            questionItem.addOption(bookmark.optionD);
            questionItem.hasOptionE = bookmark.optionE != null && bookmark.optionE.length() != 0;
            if (questionItem.hasOptionE) {
                questionItem.addOption(bookmark.optionE);
            }
            // answer and correctOption hold the same trueAns value, and each item starts with
            // selectedOption set to the string none.
            questionItem.answer = questionItem.correctOption = bookmark.trueAns;
            questionItem.selectedOption = "none";
            questionItem.content = bookmark.notes;
            ((BookmarkFragment3) fragment).questions.add(questionItem);
        }

        // An empty list still reaches the adapter code below, so the recycler is given an empty
        // adapter and no old rows remain visible.
        if(((List<Bookmark>) bookmarks).size() == 0)
        {
            ((BookmarkFragment3) fragment).nothingToShowText.setVisibility(View.VISIBLE);
            ((BookmarkFragment3) fragment).bookmarkContainer.setVisibility(View.GONE);
        }
        else
        {
            ((BookmarkFragment3) fragment).nothingToShowText.setVisibility(View.GONE);
            ((BookmarkFragment3) fragment).bookmarkContainer.setVisibility(View.VISIBLE);
        }

        // The emitted value must be an ArrayList, or this cast throws.
        BookmarkAdapter2 bookmarkAdapter = new BookmarkAdapter2(fragment.requireActivity(), (ArrayList<Bookmark>) bookmarks);
        ((BookmarkFragment3) fragment).bookmarkRecyclerView.setAdapter(bookmarkAdapter);
        bookmarkAdapter.notifyDataSetChanged();
        bookmarkAdapter.listener = new RefreshListener(bookmarkAdapter);

    }

    @Override
    public void onError(Throwable throwable) {
        PdfTabsFragment tabsFragment = (PdfTabsFragment) fragment;
        tabsFragment.pdfView.setVisibility(View.GONE);
        tabsFragment.progressBar.setVisibility(View.GONE);
        tabsFragment.noPdfTextView.setVisibility(View.VISIBLE);

    }

    public CategoryListObserver3(Fragment fragment) {
        this.fragment = fragment;
    }

}
