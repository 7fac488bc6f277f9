/*
 * Maps a quiz entry to its inner quiz's end date as an untyped key.
 */
package com.quaderel.data.mapper

import app.quiz2.QuizWithCounters

private object QuizEndDateSelector : (QuizWithCounters) -> Any? {

    override fun invoke(it: QuizWithCounters): Any? = it.quiz.endDate

}
