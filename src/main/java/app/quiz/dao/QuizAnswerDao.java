/*
 * Writes quiz answer rows through Room and counts the correct ones. Each write method opens a
 * database transaction and hands the entity or list to the insertion adapter, the whole-row update
 * adapter or the base class. It marks the transaction successful only after that call returns and
 * ends it in a finally block, so a thrown exception leaves the writes rolled back. The
 * correct-answer count is a one-parameter query returned as an RxJava Single.
 */
package app.quiz.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.room.query.QueryTask;

import com.quaderel.data.database.model.quiz.QuizAnswerDB;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class QuizAnswerDao extends BaseEntityDao {

  public final RoomDatabase database;
  public final MultiEntityInsertionAdapter insertionAdapter;
  public final QuizAnswerDeleteUpdateAdapter updateAdapter;

  public final Converters converters = new Converters();

  public QuizAnswerDao(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 13);
    new QuizAnswerDeleteUpdateAdapter(this, database, 0);
    // Kind 1 makes this the whole-row UPDATE adapter, which insertEntity and insertEntities go
    // through.
    this.updateAdapter = new QuizAnswerDeleteUpdateAdapter(this, database, 1);
  }

  /**
   * Inserts one answer and returns the new row id that the insertion adapter reports.
   */
  @Override
  public long getIdOf(final Object o) {
    final QuizAnswerDB answer = (QuizAnswerDB) o;
    // Throws if the thread is inside a suspending Room transaction, and does so before a blocking
    // transaction is begun here.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(answer);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Inserts every answer in the list inside one transaction and returns the row ids the adapter
   * reports.
   */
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
   * Updates the existing row whose quiz_answer_id matches this answer; no row is added when none
   * matches.
   */
  @Override
  public void insertEntity(final Object o) {
    final QuizAnswerDB answer = (QuizAnswerDB) o;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(answer);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Wraps the base class's insertNewEntities in one transaction so all of its writes commit or
   * roll back together.
   */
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

  /**
   * Updates each answer's row inside one transaction, so an abort on any row also undoes the rows
   * updated before it.
   */
  @Override
  public void insertEntities(final ArrayList answers) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(answers);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /** Counts the answers marked correct among the quiz's questions. */
  public Single<Integer> getNumberOfCorrectAnswers(final int quizId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM quiz_answers AS QA LEFT JOIN quiz_questions AS QQ ON QA.quizQuestionId = QQ.quiz_question_id WHERE QQ.quizId = ? AND QA.isCorrect = 1", 1);
    // The quiz id fills the only placeholder, so only answers whose question belongs to that quiz
    // and whose isCorrect is 1 are counted; COUNT gives 0 when none match.
    _statement.bindLong(1, quizId);
    return (Single) RxRoom.createSingle(new QueryTask(14, this, _statement));
  }
}
