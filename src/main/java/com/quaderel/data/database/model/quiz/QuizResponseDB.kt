package com.quaderel.data.database.model.quiz

/**
 * A user's chosen answer; text is null when no free text was given.
 */
data class QuizResponseDB(
    val quizAnswerId: Int,
    val quizQuestionId: Int,
    val text: String?
)
