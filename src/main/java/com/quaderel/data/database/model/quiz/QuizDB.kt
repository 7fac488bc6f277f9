package com.quaderel.data.database.model.quiz

/**
 * Quiz header row; mode is kept as a plain string here, unlike the enum used on questions and
 * answers.
 */
data class QuizDB(
    val id: Int,
    val componentId: Int,
    val order: Int,
    val title: String,
    val mode: String,
    val visibleResults: Boolean,
    val questionCounter: Int,
    val isCompleted: Boolean,
    val isLoginRequired: Boolean,
    val isFilled: Boolean,
    val updatedAt: Long
)
