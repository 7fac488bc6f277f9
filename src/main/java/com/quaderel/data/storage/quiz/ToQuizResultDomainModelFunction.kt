/*
 * Converts a stored quiz result into its domain model. quizId, score and both answer counts pass
 * through unchanged, and visibleResults is renamed to visibleResult.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.domain.quiz.model.QuizResultDomainModel

internal object ToQuizResultDomainModelFunction :
    (QuizResultDB) -> QuizResultDomainModel {

    override fun invoke(db: QuizResultDB): QuizResultDomainModel {
        // This is the same mapping that SubmitQuizResultToDomainLambda performs.
        return QuizResultDomainModel(
            quizId = db.quizId,
            score = db.score,
            totalCorrectAnswers = db.totalCorrectAnswers,
            correctAnswers = db.correctAnswers,
            visibleResult = db.visibleResults
        )
    }

}
