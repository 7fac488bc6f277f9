/*
 * Gson request body for a form: its title, default flag, position order, referenced field ids, and
 * form_config sent as one opaque string.
 */
package com.quaderel.data.rest.model.tormetor

import com.google.gson.annotations.SerializedName

data class TormeTorFormRequestBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("form_field_ids")
    val formFieldIds: List<String>,
    @SerializedName("form_config")
    val formConfig: String,
    @SerializedName("order")
    val order: Int
)
