package com.quaderel.data.storage.quiz

import app.quiz.QuizResponseDomainModel
import app.quiz.SaveQuizResponseDomainBody
import com.quaderel.data.database.model.quiz.QuizResponseDB

/** Stores the responses given to one question, in place of the ones stored for it before. */
class SaveQuizResponsesTransaction(
    private val quizStorage: QuizStorage,
    private val saveQuizResponseDomainBody: SaveQuizResponseDomainBody
) : Runnable {

    override fun run() {
        val quizQuestionId = saveQuizResponseDomainBody.quizQuestionId
        // Existing responses for the question are removed first, so saving replaces rather
        // than appends.
        quizStorage.quizResponseDao.deleteResponsesForQuestion(quizQuestionId)
        val quizResponsesDB = (saveQuizResponseDomainBody.quizResponses as List<QuizResponseDomainModel>).map {
            // Every response row takes the question id from the body, not from the
            // individual response.
            QuizResponseDB(it.quizAnswerId, quizQuestionId, it.text)
        }
        quizStorage.quizResponseDao.insertNewEntities(quizResponsesDB)
    }
}
