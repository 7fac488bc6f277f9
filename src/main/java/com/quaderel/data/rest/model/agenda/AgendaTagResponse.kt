/*
 * Holds one tag that a session uses as its path or place tag, read by Gson through the keys named
 * in @SerializedName.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaTagResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("value")
    val value: String,
    @SerializedName("hex")
    val hex: String,
    @SerializedName("event_id")
    val eventId: Int,
    @SerializedName("order")
    val order: Int,
)
