/*
 * Fetches the quiz result for the stored request from the REST API. On success, it hands that
 * result to GetQuizResultSaveLambda so it is stored locally before it reaches downstream
 * subscribers.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import app.quiz.GetQuizResultDomainBody

internal class GetQuizResultCountLambda(
    private val storage: QuizStorage,
    private val request: GetQuizResultDomainBody
) : (Int) -> Single<QuizResultDB> {

    override fun invoke(numberOfCorrectAnswers: Int): Single<QuizResultDB> {
        return (storage.api as RestApiManager).getQuizResults(request)
            .doOnSuccess(GetQuizResultSaveLambda(storage))
    }

}
