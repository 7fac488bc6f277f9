/*
 * Binds a quiz's fields to Room's delete or whole-row update statement for quizzes, with kind
 * choosing both the SQL text and how many values are bound; QuizDao's update path uses kind 1.
 */
package app.quiz.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizDB;

/**
 * Kind 0 deletes a quiz by its id; any other kind updates the whole row.
 */
public final class QuizDeleteUpdateAdapter
    extends EntityDeletionOrUpdateAdapter {
  public final int kind;

  public QuizDeleteUpdateAdapter(final RoomDatabase database, final int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    // Only 0 yields the DELETE; any other kind yields the twelve-placeholder UPDATE.
    if (kind == 0) {
      return "DELETE FROM `quizzes` WHERE `quiz_id` = ?";
    }
    // OR ABORT stops the statement with an error on a constraint violation, so a batch update in
    // QuizDao's transaction rolls back.
    return "UPDATE OR ABORT `quizzes` SET `quiz_id` = ?,`componentId` = ?,`order` = ?,`title` = ?,`mode` = ?,`visibleResults` = ?,`questionCounter` = ?,`isCompleted` = ?,`isLoginRequired` = ?,`isFilled` = ?,`updatedAt` = ? WHERE `quiz_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    bindValues(statement, (QuizDB) entity);
  }

  public final void bindValues(final SupportSQLiteStatement statement, final QuizDB entity) {
    // The DELETE takes only the id.
    if (kind == 0) {
      statement.bindLong(1, entity.id);
      return;
    }
    // Positions 1 to 11 follow the SET order and 12 is the WHERE id; binding the same id in both
    // keeps the key unchanged.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.componentId);
    statement.bindLong(3, entity.order);
    // A null title or mode is written as NULL rather than rejected.
    final String _tmpTitle = entity.title;
    if (_tmpTitle == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, _tmpTitle);
    }
    final String _tmpMode = entity.mode;
    if (_tmpMode == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, _tmpMode);
    }
    // Each of the four booleans is stored as 1 for true and 0 for false.
    final int _tmp = entity.visibleResults ? 1 : 0;
    statement.bindLong(6, _tmp);
    statement.bindLong(7, entity.questionCounter);
    final int _tmp_1 = entity.isCompleted ? 1 : 0;
    statement.bindLong(8, _tmp_1);
    final int _tmp_2 = entity.isLoginRequired ? 1 : 0;
    statement.bindLong(9, _tmp_2);
    final int _tmp_3 = entity.isFilled ? 1 : 0;
    statement.bindLong(10, _tmp_3);
    statement.bindLong(11, entity.updatedAt);
    statement.bindLong(12, entity.id);
  }
}
