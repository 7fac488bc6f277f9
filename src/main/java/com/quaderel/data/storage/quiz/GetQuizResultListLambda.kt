/*
 * Resolves a single quiz result, using stored rows when there are any and asking the server only
 * when there are none.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import io.reactivex.Single
import app.quiz.GetQuizResultDomainBody

internal class GetQuizResultListLambda(
    private val storage: QuizStorage,
    private val request: GetQuizResultDomainBody
) : (List<QuizResultDB>) -> Single<QuizResultDB> {

    override fun invoke(list: List<QuizResultDB>): Single<QuizResultDB> {
        return if (list.isEmpty()) {
            // With no stored row, it counts the quiz's correct answers and then fetches the result
            // remotely through GetQuizResultCountLambda.
            storage.quizAnswerDao.getNumberOfCorrectAnswers(request.quizId)
                .flatMap(GetQuizResultCountLambda(storage, request))
        } else {
            // single() fails the returned Single when more than one row is stored for the request.
            Single.just(list.single())
        }
    }

}
