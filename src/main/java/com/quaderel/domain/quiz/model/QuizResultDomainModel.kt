package com.quaderel.domain.quiz.model

import java.io.Serializable

/** The outcome of a submitted quiz; visibleResult tells whether the score may be shown. */
data class QuizResultDomainModel(
    @JvmField val quizId: Int,
    @JvmField val score: Int,
    @JvmField val totalCorrectAnswers: Int,
    @JvmField val correctAnswers: Int,
    @JvmField val visibleResult: Boolean
) : Serializable
