/*
 * Stores a fetched quiz result through quizResultDao.insertIfMissing; GetQuizResultCountLambda
 * runs it as a success side effect.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB

internal class GetQuizResultSaveLambda(
    private val storage: QuizStorage
) : (QuizResultDB) -> Unit {

    override fun invoke(quizResult: QuizResultDB) {
        storage.quizResultDao.insertIfMissing(quizResult)
    }

}
