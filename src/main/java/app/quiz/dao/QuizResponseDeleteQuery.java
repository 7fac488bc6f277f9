/*
 * Supplies the SQL for a reusable Room SharedSQLiteStatement that deletes quiz responses, either
 * for one question id or for the questions of one quiz.
 */
package app.quiz.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QuizResponseDeleteQuery extends SharedSQLiteStatement {
    // 0 deletes by question, any other value deletes by quiz.
    public final int kind;

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM quiz_responses WHERE quizQuestionId = ?";
            default:
                // Deletes responses whose quizQuestionId appears among the question ids the joined
                // subquery returns for the bound quizId.
                return "DELETE FROM quiz_responses WHERE quizQuestionId IN(SELECT quiz_question_id FROM quiz_responses AS QR LEFT JOIN quiz_questions AS QQ ON QR.quizQuestionId = QQ.quiz_question_id WHERE quizId = ?)";
        }
    }

    public QuizResponseDeleteQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }
}
