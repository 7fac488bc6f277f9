package com.quaderel.data.database.model.quiz

/**
 * Score summary for one quiz, keyed by quizId alone.
 */
data class QuizResultDB(
    val quizId: Int,
    val score: Int,
    val totalCorrectAnswers: Int,
    val correctAnswers: Int,
    val visibleResults: Boolean
)
