/*
 * Supplies the SQL and argument binding Room's EntityDeletionOrUpdateAdapter needs to delete or
 * update a quiz_results row keyed by quizId. createQuery and bindEntity both branch on kind, and
 * the order of bound positions must match the placeholders in the chosen SQL.
 */
package app.quiz.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizResultDB;

public final class QuizResultDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a result, any other value updates it.
    public final int kind;

    public QuizResultDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    public final void bindEntity(SupportSQLiteStatement statement, QuizResultDB entity) {
        switch (this.kind) {
            case 0:
                // The delete has one placeholder, the quizId in its WHERE clause.
                statement.bindLong(1, entity.quizId);
                break;
            default:
                long quizId = entity.quizId;
                SupportSQLiteStatement frameworkStatement = statement;
                frameworkStatement.bindLong(1, quizId);
                frameworkStatement.bindLong(2, entity.score);
                frameworkStatement.bindLong(3, entity.totalCorrectAnswers);
                frameworkStatement.bindLong(4, entity.correctAnswers);
                // The boolean is stored as 1 for true and 0 for false.
                frameworkStatement.bindLong(5, entity.visibleResults ? 1L : 0L);
                // Position 6 is the WHERE key, taken from the same quizId bound at position 1, so
                // the key is unchanged while the other four columns are overwritten.
                frameworkStatement.bindLong(6, entity.quizId);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindEntity(statement, (QuizResultDB) obj);
                break;
            default:
                bindEntity(statement, (QuizResultDB) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `quiz_results` WHERE `quizId` = ?";
            default:
                // OR ABORT makes a constraint violation abort the statement and raise an error to
                // the caller.
                return "UPDATE OR ABORT `quiz_results` SET `quizId` = ?,`score` = ?,`totalCorrectAnswers` = ?,`correctAnswers` = ?,`visibleResults` = ? WHERE `quizId` = ?";
        }
    }
}
