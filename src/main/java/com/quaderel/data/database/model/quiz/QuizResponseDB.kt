/*
 * Records one chosen answer for a question, where text may be null.
 */
package com.quaderel.data.database.model.quiz

data class QuizResponseDB(
    @JvmField val quizAnswerId: Int,
    @JvmField val quizQuestionId: Int,
    @JvmField val text: String?
)
