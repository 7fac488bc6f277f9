/*
 * Binds a quiz question's fields to Room's delete or whole-row update statement for
 * quiz_questions, with kind choosing both the SQL text and how many values are bound.
 */
package app.quiz.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.quiz.QuizQuestionDB;
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel;

/**
 * Kind 0 deletes a quiz question by its id; any other kind updates the whole row.
 */
public final class QuizQuestionDeleteUpdateAdapter
    extends EntityDeletionOrUpdateAdapter {
  public final int kind;
  public final QuizQuestionDao dao;

  public QuizQuestionDeleteUpdateAdapter(final QuizQuestionDao dao,
      final RoomDatabase database, final int kind) {
    super(database);
    this.kind = kind;
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Only 0 yields the DELETE; any other kind yields the six-placeholder UPDATE.
    if (kind == 0) {
      return "DELETE FROM `quiz_questions` WHERE `quiz_question_id` = ?";
    }
    // OR ABORT makes a constraint violation fail this statement with an error instead of skipping
    // or replacing the row.
    return "UPDATE OR ABORT `quiz_questions` SET `quiz_question_id` = ?,`quizId` = ?,`text` = ?,`mode` = ?,`order` = ? WHERE `quiz_question_id` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final Object entity) {
    bindValues(statement, (QuizQuestionDB) entity);
  }

  public final void bindValues(final SupportSQLiteStatement statement, final QuizQuestionDB entity) {
    // The DELETE has a single placeholder for the id.
    if (kind == 0) {
      statement.bindLong(1, entity.id);
      return;
    }
    // Positions 1 to 5 follow the SET list and 6 is the WHERE id, so the key is rewritten with its
    // own value.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.quizId);
    final String _tmpText = entity.text;
    if (_tmpText == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, _tmpText);
    }
    dao.converters.getClass();
    final QuizQuestionModeDomainModel questionMode = entity.mode;
    // A null mode throws here, before the statement runs; otherwise the mode is stored as its
    // numeric code from getCode.
    Intrinsics.checkNotNullParameter(questionMode, "questionMode");
    statement.bindLong(4, questionMode.getCode());
    statement.bindLong(5, entity.order);
    statement.bindLong(6, entity.id);
  }
}
