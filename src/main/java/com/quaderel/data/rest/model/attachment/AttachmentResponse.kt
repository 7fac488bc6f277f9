package com.quaderel.data.rest.model.attachment

import com.google.gson.annotations.SerializedName

/**
 * An uploaded file; the thumbnails may be absent, in which case readers fall back to the file URL.
 */
data class AttachmentResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("file_name") val fileName: String?,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("thumbnail_200_url") val thumbnail200Url: String?,
    @SerializedName("thumbnail_750_url") val thumbnail750Url: String?,
    @SerializedName("meta") val meta: AttachmentMetaResponse
)

data class AttachmentMetaResponse(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("size") val size: Double
)
