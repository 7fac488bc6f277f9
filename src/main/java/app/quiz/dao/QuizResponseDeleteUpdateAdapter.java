/*
 * Supplies the SQL and argument binding that Room's EntityDeletionOrUpdateAdapter needs to delete
 * or update quiz_responses rows identified by their quizAnswerId and quizQuestionId pair.
 * createQuery picks the statement by kind, and bindEntity fills its placeholders from a
 * QuizResponseDB in the same positional order, so the two must change together.
 */
package app.quiz.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.quiz.QuizResponseDB;

public final class QuizResponseDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a response, any other value updates it.
    public final int kind;

    public QuizResponseDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    public final void bindEntity(SupportSQLiteStatement statement, QuizResponseDB entity) {
        switch (this.kind) {
            case 0:
                long answerId = entity.quizAnswerId;
                SupportSQLiteStatement frameworkStatement = statement;
                // The delete binds only the two key columns, at positions 1 and 2, matching the
                // WHERE clause.
                frameworkStatement.bindLong(1, answerId);
                frameworkStatement.bindLong(2, entity.quizQuestionId);
                break;
            default:
                long newAnswerId = entity.quizAnswerId;
                SupportSQLiteStatement updateStatement = statement;
                // Positions 1 to 3 fill SET and positions 4 and 5 fill WHERE, all from the same
                // entity, so the key columns keep their values and only text changes. For example,
                // an entity (7, 3, "x") sets text to "x" on the row with quizAnswerId 7 and
                // quizQuestionId 3.
                updateStatement.bindLong(1, newAnswerId);
                long questionId = entity.quizQuestionId;
                updateStatement.bindLong(2, questionId);
                String text = entity.text;
                // A null text is stored as SQL NULL instead of being passed to bindString.
                if (text == null) {
                    updateStatement.bindNull(3);
                } else {
                    updateStatement.bindString(3, text);
                }
                updateStatement.bindLong(4, entity.quizAnswerId);
                updateStatement.bindLong(5, questionId);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both kinds share bindEntity, which branches on kind itself.
        switch (this.kind) {
            case 0:
                bindEntity(statement, (QuizResponseDB) obj);
                break;
            default:
                bindEntity(statement, (QuizResponseDB) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `quiz_responses` WHERE `quizAnswerId` = ? AND `quizQuestionId` = ?";
            default:
                // OR ABORT makes a constraint violation abort this statement, and the error
                // surfaces to the caller.
                return "UPDATE OR ABORT `quiz_responses` SET `quizAnswerId` = ?,`quizQuestionId` = ?,`text` = ? WHERE `quizAnswerId` = ? AND `quizQuestionId` = ?";
        }
    }
}
