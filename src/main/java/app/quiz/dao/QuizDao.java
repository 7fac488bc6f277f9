/*
 * Writes quiz rows through Room and runs id-based deletes and flag updates on them. Single and
 * batch inserts return row ids from the insertion adapter, while insertEntity and insertEntities
 * change existing rows through the whole-row update adapter. Each of these writes runs in its own
 * transaction that is marked successful only after the write returns. deleteByIds builds its IN
 * list to match the number of ids. markFilled and markCompleted share one path that passes a
 * prepared one-parameter UPDATE and the quiz id to RoomQueryHelpers.
 */
package app.quiz.dao;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizDB;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class QuizDao extends BaseEntityDao {

  public final RoomDatabase database;
  public final MultiEntityInsertionAdapter insertionAdapter;
  public final QuizDeleteUpdateAdapter updateAdapter;
  /**
   * Kind 0 text deletes every quiz with the given componentId.
   */
  public final QuizQueryStatement deleteStatement;
  /**
   * Kind 1 text sets isFilled to 1 for one quiz_id.
   */
  public final QuizQueryStatement markFilledStatement;
  /**
   * Kind 2 text sets isCompleted to 1 for one quiz_id.
   */
  public final QuizQueryStatement markCompletedStatement;

  public QuizDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 14);
    new QuizDeleteUpdateAdapter(database, 0);
    this.updateAdapter = new QuizDeleteUpdateAdapter(database, 1);
    this.deleteStatement = new QuizQueryStatement(database, 0);
    this.markFilledStatement = new QuizQueryStatement(database, 1);
    this.markCompletedStatement = new QuizQueryStatement(database, 2);
  }

  /**
   * Inserts one quiz and returns its new row id as the insertion adapter reports it.
   */
  @Override
  public long getIdOf(final Object o) {
    final QuizDB quiz = (QuizDB) o;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(quiz);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List getIds(final List list) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertionAdapter.insertAndReturnIdsList(list);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Updates the row with the same quiz_id through the kind 1 adapter; nothing changes when no row
   * matches.
   */
  @Override
  public void insertEntity(final Object o) {
    final QuizDB quiz = (QuizDB) o;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(quiz);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertNewEntities(final List list) {
    this.database.beginTransaction();
    try {
      super.insertNewEntities(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertEntities(final ArrayList quizzes) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(quizzes);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Deletes all quizzes whose quiz_id appears in the list, using a single statement.
   */
  public void deleteByIds(final List ids) {
    final SupportSQLiteStatement _stmt;
    final StringBuilder _stringBuilder = RoomQueryHelpers.newQueryBuilder(this.database, "DELETE FROM quizzes WHERE quiz_id IN (");
    final int _inputSize = ids.size();
    // Adds one placeholder per id, so for ids [4, 7, 9] the list becomes (?,?,?) once the closing
    // parenthesis is added, and the ids bind to positions 1 to 3 in iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    _stmt = this.database.compileStatement(_sql);
    // SQLite numbers placeholders from 1, so binding starts there and advances once per id.
    int _argIndex = 1;
    final Iterator iterator = ids.iterator();
    while (iterator.hasNext()) {
      final Integer id = (Integer) iterator.next();
      // A null id binds NULL, which matches no quiz_id in an IN test, so it deletes nothing.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, id);
      }
      _argIndex = _argIndex + 1;
    }
    // Only the execution runs inside the transaction; the statement was compiled and bound before
    // it began.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Uses the kind 1 statement, whose single placeholder takes this quiz id.
   */
  public void markFilled(final int quizId) {
    updateQuiz(this.markFilledStatement, quizId);
  }

  /**
   * Uses the kind 2 statement, which sets isCompleted to 1 for this quiz id.
   */
  public void markCompleted(final int quizId) {
    updateQuiz(this.markCompletedStatement, quizId);
  }

  private void updateQuiz(final QuizQueryStatement statement, final int quizId) {
    RoomQueryHelpers.runShared(this.database, statement, quizId);
  }
}
