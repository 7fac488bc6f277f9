/*
 * Converts a stored quiz result into its domain model field by field. The database's
 * visibleResults becomes the domain's visibleResult.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.domain.quiz.model.QuizResultDomainModel

internal object SubmitQuizResultToDomainLambda :
    (QuizResultDB) -> QuizResultDomainModel {

    override fun invoke(quizResultDB: QuizResultDB): QuizResultDomainModel {
        // Nothing is computed or checked here; every field is passed through unchanged.
        return QuizResultDomainModel(
            quizId = quizResultDB.quizId,
            score = quizResultDB.score,
            totalCorrectAnswers = quizResultDB.totalCorrectAnswers,
            correctAnswers = quizResultDB.correctAnswers,
            visibleResult = quizResultDB.visibleResults
        )
    }

}
