/*
 * Binds a quiz answer's fields to Room's delete or whole-row update statement for quiz_answers,
 * with kind choosing both the SQL text and how many values are bound.
 */
package app.quiz.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

/**
 * Kind 0 deletes a quiz answer by its id; any other kind updates the whole row.
 */
public final class QuizAnswerDeleteUpdateAdapter
    extends EntityDeletionOrUpdateAdapter {
  public final int kind;
  public final QuizAnswerDao dao;

  public QuizAnswerDeleteUpdateAdapter(final QuizAnswerDao dao, final RoomDatabase database, final int kind) {
    super(database);
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Only 0 yields the DELETE; every other value, including the 1 the dao passes, yields the
    // UPDATE.
    if (kind == 0) {
      return "DELETE FROM `quiz_answers` WHERE `quiz_answer_id` = ?";
    }
    // OR ABORT stops this statement with an error on a constraint violation, which ends the dao's
    // transaction without success.
    return "UPDATE OR ABORT `quiz_answers` SET `quiz_answer_id` = ?,`quizQuestionId` = ?,`text` = ?,`isCorrect` = ?,`mode` = ?,`order` = ? WHERE `quiz_answer_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    bindValues(statement, (QuizAnswerDB) entity);
  }

  public final void bindValues(final SupportSQLiteStatement statement, final QuizAnswerDB entity) {
    // The DELETE has a single placeholder, so only the id is bound.
    if (kind == 0) {
      statement.bindLong(1, entity.id);
      return;
    }
    // Positions 1 to 6 follow the SET list and 7 is the WHERE id; binding the same id in both
    // keeps the key unchanged.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.quizQuestionId);
    final String _tmpText = entity.text;
    if (_tmpText == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpText);
    }
    // isCorrect is stored as 1 for true and 0 for false.
    final int _tmp = entity.isCorrect ? 1 : 0;
    statement.bindLong(4, _tmp);
    dao.converters.getClass();
    final QuizQuestionModeDomainModel questionMode = entity.mode;
    // A null mode throws here, before the statement runs; otherwise the mode's numeric code goes
    // into column 5.
    Intrinsics.checkNotNullParameter(questionMode, "questionMode");
    statement.bindLong(5, questionMode.getCode());
    statement.bindLong(6, entity.order);
    statement.bindLong(7, entity.id);
  }
}
