package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/**
 * One quiz question, linked to its quiz by quizId and ranked by order.
 */
data class QuizQuestionDB(
    val id: Int,
    val quizId: Int,
    val text: String,
    val mode: QuizQuestionModeDomainModel,
    val order: Int
)
