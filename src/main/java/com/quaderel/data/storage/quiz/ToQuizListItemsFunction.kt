/*
 * Turns quizzes with their counters into list items by delegating to
 * DataModelMapper.toQuizListItems. The returned list's element type is left untyped.
 */
package com.quaderel.data.storage.quiz

import app.quiz2.QuizWithCounters
import com.quaderel.data.mapper.DataModelMapper

internal object ToQuizListItemsFunction : (List<QuizWithCounters>) -> List<*> {

    override fun invoke(list: List<QuizWithCounters>): List<*> {
        return DataModelMapper.toQuizListItems(list)
    }

}
