/*
 * Writes a submitted quiz result locally by running QuizTransactionRunnable with that result and
 * the submission inside one database transaction.
 */
package com.quaderel.data.storage.quiz

import adapters.QuizTransactionRunnable
import com.quaderel.data.database.model.quiz.QuizResultDB
import app.quiz.SubmitQuizDomainBody

internal class SubmitQuizTransactionLambda(
    private val storage: QuizStorage,
    private val submission: SubmitQuizDomainBody
) : (QuizResultDB) -> Unit {

    override fun invoke(db: QuizResultDB) {
        // The trailing argument here is 1, while LoadQuizzesTransactionLambda passes 0.
        storage.database.runInTransaction(
            QuizTransactionRunnable(storage, db, submission, 1)
        )
    }

}
