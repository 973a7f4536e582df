/*
 * Toggles a bookmark for the question on a review page. The bookmark is looked up by category id,
 * sub-category id and question text; an existing bookmark is deleted and a missing one is
 * inserted. Either way, a matching runnable is then posted to the main thread. toBookmark builds
 * the inserted row and resolves category names through the same DAO. The DAO calls run inline, so
 * the caller's executor decides which thread does the work.
 */
package app.quiz.ui;

import app.bookmark.db.AppDao;
import app.bookmark.db.AppExecutors;
import app.bookmark.db.Bookmark;
import app.bookmark.db.CategoryItem;
import app.bookmark.db.SubCategory;
import model.QuestionItem;
import renralio.edumagzine.com.ActivePassiveMCQ.activties.MainActivity;

/**
 * Runs off the main thread: bookmarks the reviewed question, or removes its bookmark when it has
 * one, then tells the user on the main thread.
 */
public final class BookmarkToggleTask implements Runnable {
    public final ReviewFragment fragment;

    public BookmarkToggleTask(ReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AppDao dao = MainActivity.singleLineDatabase.getQuizDao();
        // The "question_index" argument selects which item of the fragment's shared question list
        // is toggled.
        QuestionItem item = fragment.questions.get(fragment.requireArguments().getInt("question_index"));
        Bookmark bookmark = dao.findBookmarkByIds(item.categoryId, item.subCategoryId, item.question);
        if (bookmark != null) {
            dao.deleteBookmark(bookmark);
            AppExecutors.getInstance().mainThread.execute(new BookmarkRemovedRunnable(fragment));
        } else {
            dao.insertBookmark(toBookmark(dao, item));
            AppExecutors.getInstance().mainThread.execute(new BookmarkRunnable(0, fragment));
        }
    }

    /**
     * The tbl_bookmark row for a question; category names are looked up by id.
     */
    public static Bookmark toBookmark(AppDao dao, QuestionItem item) {
        Bookmark bookmark = new Bookmark();
        bookmark.question = item.question;
        // Options A to D are read by position, so item.options must hold at least four entries or
        // get throws IndexOutOfBoundsException.
        bookmark.optionA = item.options.get(0);
        bookmark.optionB = item.options.get(1);
        bookmark.optionC = item.options.get(2);
        bookmark.optionD = item.options.get(3);
        // options.get(4) is read only when hasOptionE is set; otherwise an empty string is stored.
        bookmark.optionE = item.hasOptionE ? item.options.get(4) : "";
        bookmark.trueAns = item.correctOption;
        bookmark.cat = item.categoryId;
        bookmark.subCat = item.subCategoryId;
        CategoryItem category = dao.findCategoryItem(item.categoryId);
        // A category id with no row stores "" rather than null; the sub-category name below
        // follows the same rule.
        bookmark.category = category != null ? category.category : "";
        SubCategory subCategory = dao.findSubCategory(item.subCategoryId);
        bookmark.subCategory = subCategory != null ? subCategory.subCategory : "";
        bookmark.notes = item.content;
        // isImage is 1 for type "Image" in any letter case and 0 for every other type.
        bookmark.isImage = item.type.equalsIgnoreCase("Image") ? 1 : 0;
        bookmark.topicId = item.id;
        return bookmark;
    }
}
