/*
 * Gson model of a form returned by the server, with the same title, default, order and form_config
 * as the request body, plus server ids.
 */
package com.quaderel.data.rest.model.tormetor

import com.google.gson.annotations.SerializedName

/**
 * componentId is read from event_component_id, and updatedAt and createdAt stay unparsed strings.
 */
data class TormeTorFormResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("event_component_id")
    val componentId: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("default")
    val default: Boolean,
    @SerializedName("form_config")
    val formConfig: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("created_at")
    val createdAt: String
)
