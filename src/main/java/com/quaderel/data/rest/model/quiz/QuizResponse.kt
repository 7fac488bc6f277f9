/*
 * Top-level quiz model, so one Gson parse yields the whole tree of questions and their answers.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

/**
 * Unlike the nested models, mode here is a String, visibleResults and isLoginRequired are
 * nullable, and questionsCount is read apart from the quizQuestions list.
 */
data class QuizResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val eventComponentId: Int,
    @SerializedName("mode")
    val mode: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("visible_results")
    val visibleResults: Boolean?,
    @SerializedName("name")
    val name: String,
    @SerializedName("questions_count")
    val questionsCount: Int,
    @SerializedName("is_completed_by_me")
    val isCompletedByMe: Boolean,
    @SerializedName("is_login_required")
    val isLoginRequired: Boolean?,
    @SerializedName("survey_quiz_questions")
    val quizQuestions: List<QuizQuestionResponse>,
    @SerializedName("updated_at")
    val updatedAt: String
)
