/*
 * Submits the stored quiz responses to the REST API with the event, component and quiz ids and the
 * visibleResult flag from the submission. It returns the server's quiz result.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.rest.RestApiManager
import io.reactivex.Single
import app.quiz.SubmitQuizDomainBody

internal class SubmitQuizResponsesLambda(
    private val storage: QuizStorage,
    private val submission: SubmitQuizDomainBody
) : (List<QuizResponseDB>) -> Single<QuizResultDB> {

    override fun invoke(list: List<QuizResponseDB>): Single<QuizResultDB> {

        // The quiz is marked filled as soon as the returned Single is subscribed, before any
        // response arrives. The local flag is therefore set even when the request later fails.
        return (storage.api as RestApiManager).submitQuiz(
            eventId = submission.eventId,
            componentId = submission.componentId,
            quizId = submission.quizId,
            responses = list,
            visibleResult = submission.visibleResult
        )

            .doOnSubscribe(SubmitQuizResponsesSaveLambda(storage, submission))
    }

}
