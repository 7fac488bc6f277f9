/*
 * Request body sending all form answers together as one "responses" JSON object of string pairs.
 */
package com.quaderel.data.rest.model.forms

import com.google.gson.annotations.SerializedName

data class SubmitFormRequestBody(
    @SerializedName("responses")
    val responses: Map<String, String>
)
