/*
 * Holds one stored quiz's settings and progress flags, tied to a component, with mode kept as a
 * raw string.
 */
package com.quaderel.data.database.model.quiz

data class QuizDB(
    @JvmField val id: Int,
    @JvmField val componentId: Int,
    @JvmField val order: Int,
    @JvmField val title: String,
    @JvmField val mode: String,
    @JvmField val visibleResults: Boolean,
    @JvmField val questionCounter: Int,
    @JvmField val isCompleted: Boolean,
    @JvmField val isLoginRequired: Boolean,
    @JvmField val isFilled: Boolean,
    @JvmField val updatedAt: Long
)
