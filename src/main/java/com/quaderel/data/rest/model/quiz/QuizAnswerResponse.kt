/*
 * One quiz answer option, tied to its question by surveyQuizQuestionId, with mode and order kept
 * as raw integers and answer text possibly null.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizAnswerResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("survey_quiz_question_id")
    val surveyQuizQuestionId: Int,

    @SerializedName("mode")
    val mode: Int,

    @SerializedName("order")
    val order: Int,

    @SerializedName("answer")
    val answer: String?
)
