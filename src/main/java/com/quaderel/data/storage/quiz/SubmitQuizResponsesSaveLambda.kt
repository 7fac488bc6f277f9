/*
 * Marks the submitted quiz as filled in quizDao. The Disposable is ignored because only the moment
 * of subscription matters.
 */
package com.quaderel.data.storage.quiz

import io.reactivex.disposables.Disposable
import app.quiz.SubmitQuizDomainBody

internal class SubmitQuizResponsesSaveLambda(
    private val storage: QuizStorage,
    private val submission: SubmitQuizDomainBody
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        storage.quizDao.markFilled(submission.quizId)
    }

}
