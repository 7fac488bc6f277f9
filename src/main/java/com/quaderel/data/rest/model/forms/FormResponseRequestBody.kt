/*
 * Gson request body carrying one form answer as a string key and string value.
 */
package com.quaderel.data.rest.model.forms

import com.google.gson.annotations.SerializedName

data class FormResponseRequestBody(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String
)
