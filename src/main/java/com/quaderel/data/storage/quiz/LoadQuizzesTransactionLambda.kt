/*
 * Stores a loaded quiz list by running QuizTransactionRunnable, built from the storage, load
 * request and list, inside one database transaction.
 */
package com.quaderel.data.storage.quiz

import adapters.QuizTransactionRunnable
import app.quiz.LoadQuizzesDomainBody

internal class LoadQuizzesTransactionLambda(
    private val storage: QuizStorage,
    private val loadRequest: LoadQuizzesDomainBody
) : (List<*>) -> Unit {

    override fun invoke(list: List<*>) {
        storage.database.runInTransaction(
            QuizTransactionRunnable(storage, loadRequest, list, 0)
        )
    }

}
