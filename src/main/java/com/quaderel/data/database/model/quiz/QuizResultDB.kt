/*
 * Holds a quiz's stored score and correct-answer counts, keyed by quizId.
 */
package com.quaderel.data.database.model.quiz

data class QuizResultDB(
    @JvmField val quizId: Int,
    @JvmField val score: Int,
    @JvmField val totalCorrectAnswers: Int,
    @JvmField val correctAnswers: Int,
    @JvmField val visibleResults: Boolean
)
