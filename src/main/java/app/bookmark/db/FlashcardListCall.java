package app.bookmark.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps rows to Flashcard objects holding only question and answer text.
 */
public final class FlashcardListCall implements Callable<List<Flashcard>> {
  public final g1.w_2 _statement;

  public final QuizDao_Impl dao;

  public FlashcardListCall(final QuizDao_Impl dao, final g1.w_2 _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  /**
   * Statement is released when this callable is collected.
   */
  @Override
  public final void finalize() {
    _statement.o();
  }

  @Override
  public final List<Flashcard> call() {
    // Cursor is closed in finally on every path.
    final Cursor _cursor = this.dao.__db.k(this._statement);
    try {
      final int _cursorIndexOfId = i1.b_2.a(_cursor, "id");
      // The question text comes from the plural column name questions.
      final int _cursorIndexOfQuestions = i1.b_2.a(_cursor, "questions");
      final int _cursorIndexOfAnswer = i1.b_2.a(_cursor, "answer");
      final int _cursorIndexOfCatid = i1.b_2.a(_cursor, "catid");
      final int _cursorIndexOfSubcatid = i1.b_2.a(_cursor, "subcatid");
      final List<Flashcard> _result = new ArrayList<Flashcard>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Flashcard _item;
        _item = new Flashcard();
        final int _tmpId;
        // Id, catid and subcatid are read into locals that are never used, since Flashcard has no
        // fields for them.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // NULL text stays null.
        if (_cursor.isNull(_cursorIndexOfQuestions)) {
          _item.question = null;
        } else {
          _item.question = _cursor.getString(_cursorIndexOfQuestions);
        }
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _item.answer = null;
        } else {
          _item.answer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final int _tmpCatid;
        _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        final int _tmpSubcatid;
        _tmpSubcatid = _cursor.getInt(_cursorIndexOfSubcatid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
