/*
 * Wraps answer entries into the single responses array Gson serializes for submission.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class SubmitQuizRequestBody(
    @SerializedName("responses") val responses: List<QuizResponseRequestBody>
)
