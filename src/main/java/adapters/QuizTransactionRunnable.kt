package adapters

import androidx.room.RoomSQLiteQuery
import app.quiz.LoadQuizzesDomainBody
import app.quiz.SubmitQuizDomainBody
import app.quiz.dao.QuizQueryCallable
import app.quiz2.QuizWithQuestions
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.storage.quiz.QuizStorage

/**
 * The quiz storage's writes that run inside one database transaction. Kind 0 replaces a
 * component's stored quizzes with the loaded ones (first is the LoadQuizzesDomainBody, second the
 * List of QuizWithQuestions); kind 1 keeps a submitted quiz's result and marks the quiz completed
 * (first is the QuizResultDB, second the SubmitQuizDomainBody).
 */
class QuizTransactionRunnable(
    private val storage: QuizStorage,
    private val first: Any,
    private val second: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            val body = first as LoadQuizzesDomainBody
            val quizzes = second as List<QuizWithQuestions>
            val query = RoomSQLiteQuery.acquire("SELECT * FROM quizzes WHERE componentId = ?", 1)
            query.bindLong(1, body.componentId.toLong())
            val storedIds = (QuizQueryCallable(storage.quizDao, query, 0).call() as List<QuizDB>).map { it.id }
            // Quizzes the server no longer sends are removed with their questions, answers,
            // responses and results; the others are updated in place, keeping their responses.
            storage.quizDao.deleteByIds(storedIds - quizzes.map { it.quiz.id }.toSet())
            storage.quizDao.insertNewEntities(quizzes.map { it.quiz })
            storage.quizQuestionDao.insertNewEntities(
                quizzes.flatMap { it.quizQuestionsWithAnswers.quizQuestions as List<QuizQuestionDB> }
            )
            storage.quizAnswerDao.insertNewEntities(
                quizzes.flatMap { it.quizQuestionsWithAnswers.quizAnswers as List<QuizAnswerDB> }
            )
        } else {
            val result = first as QuizResultDB
            val submission = second as SubmitQuizDomainBody
            storage.quizResultDao.insertIfMissing(result)
            storage.quizDao.markCompleted(submission.quizId)
        }
    }
}
