/*
 * One attachment with a numeric id, a file name, a file URL and a nested metadata object read from
 * the meta key.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionAttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("meta") val meta: AgendaSessionAttachmentMetaResponse
)
