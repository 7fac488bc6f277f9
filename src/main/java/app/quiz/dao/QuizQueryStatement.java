package app.quiz.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Kind 0 deletes the quizzes of a component, kind 1 marks a quiz as filled,
 * any other kind marks a quiz as completed.
 */
public final class QuizQueryStatement
    extends SharedSQLiteStatement {

  /**
   * 0 deletes by component, 1 sets isFilled, and every other value, such as 2, sets isCompleted.
   */
  public final int kind;

  public QuizQueryStatement(final RoomDatabase database, final int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public String createQuery() {
    // A kind that is neither 0 nor 1 falls through to the completed update.
    if (kind != 0) {
      if (kind != 1) {
        return "UPDATE quizzes SET isCompleted = 1 WHERE quiz_id = ?";
      }
      return "UPDATE quizzes SET isFilled = 1 WHERE quiz_id = ?";
    }
    return "DELETE FROM quizzes WHERE componentId = ?";
  }
}
