/*
 * Runs a prepared Room query over quiz rows and turns each cursor row into objects, with kind
 * picking the shape. For kind 0 the rows become QuizDB objects, read without a transaction. For
 * any other kind the read runs inside a transaction, each row must also carry a responseCounter
 * column, and each row becomes a QuizWithCounters that pairs a quiz, possibly null, with that
 * counter. call() returns the list built by queryQuizzes. The statement is released only in
 * finalize, so repeated calls reuse the same bound query.
 */
package app.quiz.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quaderel.data.database.model.quiz.QuizDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.quiz2.QuizWithCounters;

/**
 * Kind 0 loads plain quizzes; any other kind loads quizzes together with their
 * response counter inside a transaction.
 */
public final class QuizQueryCallable implements Callable {
  /**
   * 0 selects the plain QuizDB mapping; any other value selects the transactional mapping with
   * counters.
   */
  public final int kind;

  /**
   * Supplies the RoomDatabase that the query runs against.
   */
  public final QuizDao dao;

  /**
   * Arrives already bound; this object releases it back to Room.
   */
  public final RoomSQLiteQuery statement;

  public QuizQueryCallable (final QuizDao dao, final RoomSQLiteQuery statement, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Returns an ArrayList of QuizDB for kind 0, or of QuizWithCounters otherwise, so the caller
   * must cast by the kind it chose.
   */
  public final ArrayList queryQuizzes() {
    if(kind != 0) {
      final QuizDao quizDao = this.dao;
      final RoomSQLiteQuery statement = this.statement;
      final RoomDatabase database = quizDao.database;
      // The transaction covers the whole read and is marked successful only after every row is
      // mapped, so an exception while mapping ends it unsuccessfully.
      database.beginTransaction();
      try {
        // Passing false uses the cursor as returned, and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          // Each lookup throws if the column is absent, so the query must select all twelve
          // columns, responseCounter included.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "quiz_id");
          final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "componentId");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfVisibleResults = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleResults");
          final int _cursorIndexOfQuestionCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "questionCounter");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final int _cursorIndexOfIsLoginRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoginRequired");
          final int _cursorIndexOfIsFilled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilled");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfResponseCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCounter");
          // Sized to the row count so the list does not grow while it is filled.
          final ArrayList _result = new ArrayList(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuizDB quiz;
            final boolean _tmpVisibleResults;
            final boolean _tmpIsCompleted;
            final boolean _tmpIsLoginRequired;
            final boolean _tmpIsFilled;
            // The quiz is null only when all eleven quiz columns are NULL in this row; if even one
            // holds a value, a QuizDB is built from all of them.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfComponentId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfVisibleResults) && _cursor.isNull(_cursorIndexOfQuestionCounter) && _cursor.isNull(_cursorIndexOfIsCompleted) && _cursor.isNull(_cursorIndexOfIsLoginRequired) && _cursor.isNull(_cursorIndexOfIsFilled) && _cursor.isNull(_cursorIndexOfUpdatedAt)) {
              quiz = null;
            } else {
              final int _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpComponentId = _cursor.getInt(_cursorIndexOfComponentId);
              final int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
              final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpMode = _cursor.getString(_cursorIndexOfMode);
              final int _tmp = _cursor.getInt(_cursorIndexOfVisibleResults);
              // Any nonzero integer reads as true, so a stored 2 is true and only 0 is false.
              _tmpVisibleResults = _tmp != 0;
              final int _tmpQuestionCounter = _cursor.getInt(_cursorIndexOfQuestionCounter);
              final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompleted);
              _tmpIsCompleted = _tmp_1 != 0;
              final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsLoginRequired);
              _tmpIsLoginRequired = _tmp_2 != 0;
              final int _tmp_3 = _cursor.getInt(_cursorIndexOfIsFilled);
              _tmpIsFilled = _tmp_3 != 0;
              final long _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
              quiz = new QuizDB(_tmpId,_tmpComponentId,_tmpOrder,_tmpTitle,_tmpMode,_tmpVisibleResults,_tmpQuestionCounter,_tmpIsCompleted,_tmpIsLoginRequired,_tmpIsFilled,_tmpUpdatedAt);
            }
            // Read outside the null test, so a row with no quiz values still yields an entry, such
            // as a null quiz with counter 3.
            final int _tmpResponseCounter_1 = _cursor.getInt(_cursorIndexOfResponseCounter);
            _result.add(new QuizWithCounters(quiz,_tmpResponseCounter_1));
          }
          // Reached only after the loop finishes; the inner finally closes the cursor before the
          // outer one ends the transaction.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          _cursor.close();
        }
      } finally {
        database.endTransaction();
      }
    }
    // Kind 0 path: no transaction, no responseCounter column and no all-NULL test, so every row
    // becomes a QuizDB.
    final QuizDao quizDao_1 = this.dao;
    final RoomSQLiteQuery statement_1 = this.statement;
    final Cursor _cursor_1 = DBUtil.query(quizDao_1.database, statement_1, false, null);
    try {
      // These eleven lookups throw if the result lacks any of the columns.
      final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "quiz_id");
      final int _cursorIndexOfComponentId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "componentId");
      final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "order");
      final int _cursorIndexOfTitle_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "title");
      final int _cursorIndexOfMode_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "mode");
      final int _cursorIndexOfVisibleResults_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "visibleResults");
      final int _cursorIndexOfQuestionCounter_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "questionCounter");
      final int _cursorIndexOfIsCompleted_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isCompleted");
      final int _cursorIndexOfIsLoginRequired_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isLoginRequired");
      final int _cursorIndexOfIsFilled_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "isFilled");
      final int _cursorIndexOfUpdatedAt_1 = CursorUtil.getColumnIndexOrThrow(_cursor_1, "updatedAt");
      final ArrayList _result_1 = new ArrayList(_cursor_1.getCount());
      while (_cursor_1.moveToNext()) {
        final int _tmpId_1 = _cursor_1.getInt(_cursorIndexOfId_1);
        final int _tmpComponentId_1 = _cursor_1.getInt(_cursorIndexOfComponentId_1);
        final int _tmpOrder_1 = _cursor_1.getInt(_cursorIndexOfOrder_1);
        final String _tmpTitle_1 = _cursor_1.getString(_cursorIndexOfTitle_1);
        final String _tmpMode_1 = _cursor_1.getString(_cursorIndexOfMode_1);
        final int _tmp_4 = _cursor_1.getInt(_cursorIndexOfVisibleResults_1);
        // Same rule as above: only 0 is false.
        final boolean _tmpVisibleResults_1 = _tmp_4 != 0;
        final int _tmpQuestionCounter_1 = _cursor_1.getInt(_cursorIndexOfQuestionCounter_1);
        final int _tmp_5 = _cursor_1.getInt(_cursorIndexOfIsCompleted_1);
        final boolean _tmpIsCompleted_1 = _tmp_5 != 0;
        final int _tmp_6 = _cursor_1.getInt(_cursorIndexOfIsLoginRequired_1);
        final boolean _tmpIsLoginRequired_1 = _tmp_6 != 0;
        final int _tmp_7 = _cursor_1.getInt(_cursorIndexOfIsFilled_1);
        final boolean _tmpIsFilled_1 = _tmp_7 != 0;
        final long _tmpUpdatedAt_1 = _cursor_1.getLong(_cursorIndexOfUpdatedAt_1);
        final QuizDB _item = new QuizDB(_tmpId_1,_tmpComponentId_1,_tmpOrder_1,_tmpTitle_1,_tmpMode_1,_tmpVisibleResults_1,_tmpQuestionCounter_1,_tmpIsCompleted_1,_tmpIsLoginRequired_1,_tmpIsFilled_1,_tmpUpdatedAt_1);
        _result_1.add(_item);
      }
      // The list is empty, not null, when the query returns no rows.
      return _result_1;
    } finally {
      _cursor_1.close();
    }
  }

  /**
   * Both branches return queryQuizzes(), which itself chooses the mapping by kind.
   */
  @Override
  public Object call() {
    if(kind != 0) {
      return queryQuizzes();
    }
    return queryQuizzes();
  }

  /**
   * Releasing here rather than after each call keeps the bound statement usable for every call()
   * until this object is collected.
   */
  @Override
  public final void finalize() {
    if(kind != 0) {
      this.statement.release();
      return;
    }
    this.statement.release();
  }
}
