/*
 * Gson maps one stored quiz result, keyed by survey_quiz_id, with nullable points and all_points
 * totals and timestamp strings.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizResultResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("survey_quiz_id") val quizId: Int,
    @SerializedName("points") val points: Int?,
    @SerializedName("all_points") val allPoints: Int?,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
