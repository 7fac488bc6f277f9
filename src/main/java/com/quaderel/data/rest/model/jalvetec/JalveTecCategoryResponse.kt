/*
 * Gson fills these classes from the server's audio-visual JSON, and each category holds its items
 * as a nested list.
 */
package com.quaderel.data.rest.model.jalvetec

import com.google.gson.annotations.SerializedName
import com.quaderel.data.rest.model.attachment.AttachmentResponse

/** An audio-visual category with its items. */
data class JalveTecCategoryResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("event_component_id") val componentId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int,
    @SerializedName("audio_visuals") val jalveTec: List<JalveTecResponse>
)

/**
 * One item of a category. Its type string is kept raw, and linkUrl and attachment may each be
 * absent.
 */
data class JalveTecResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("link_url") val linkUrl: String?,
    @SerializedName("attachment") val attachment: AttachmentResponse?
)
