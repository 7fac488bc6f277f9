/*
 * Holds one stored answer option, tied to its question by quizQuestionId, with correctness, mode
 * and display order.
 */
package com.quaderel.data.database.model.quiz

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

data class QuizAnswerDB(
    @JvmField val id: Int,
    @JvmField val quizQuestionId: Int,
    @JvmField val text: String,
    @JvmField val isCorrect: Boolean,
    @JvmField val mode: QuizQuestionModeDomainModel,
    @JvmField val order: Int
)
