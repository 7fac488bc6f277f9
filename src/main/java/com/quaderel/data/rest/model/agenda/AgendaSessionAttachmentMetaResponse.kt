/*
 * Attachment metadata; the size may be null, while the content type is declared non-null.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionAttachmentMetaResponse(
    @SerializedName("size") val size: Double?,
    @SerializedName("content_type") val contentType: String
)
