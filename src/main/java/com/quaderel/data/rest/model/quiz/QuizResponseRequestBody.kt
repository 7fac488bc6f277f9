/*
 * Gson-mapped entry pairing a question id and an answer id with an optional free-text response.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizResponseRequestBody(
    @SerializedName("question") val questionId: Int,
    @SerializedName("answer") val answerId: Int,
    @SerializedName("response") val responseText: String?
)
