package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * One answer option of a quiz question, linked by quizQuestionId; order sets its place among
 * siblings.
 */
data class QuizAnswerDB(
    val id: Int,
    val quizQuestionId: Int,
    val text: String,
    val isCorrect: Boolean,
    val mode: QuizQuestionModeDomainModel,
    val order: Int
)
