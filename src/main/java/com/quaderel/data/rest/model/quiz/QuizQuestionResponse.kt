/*
 * One quiz question parsed by Gson, tied to its quiz by surveyQuizId, with its answer options
 * nested as QuizAnswerResponse objects in JSON order.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizQuestionResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("survey_quiz_id")
    val surveyQuizId: Int,

    @SerializedName("mode")
    val mode: Int,

    @SerializedName("order")
    val order: Int,

    @SerializedName("question")
    val question: String,

    @SerializedName("survey_quiz_answers")
    val answers: List<QuizAnswerResponse>
)
