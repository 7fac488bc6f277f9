/*
 * Holds one stored question belonging to a quiz through quizId, with its mode and order.
 */
package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizQuestionDB(
    @JvmField val id: Int,
    @JvmField val quizId: Int,
    @JvmField val text: String,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int
)
