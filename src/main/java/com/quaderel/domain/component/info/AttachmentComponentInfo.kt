/*
 * Gson maps the server's snake_case keys onto these fields through @SerializedName. Both thumbnail
 * urls are nullable, the file url is not.
 */
package com.quaderel.domain.component.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An image inside a component's additional info, as the server sends it. */
data class AttachmentComponentInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("file_url") val fileUrl: String,
    @SerializedName("thumbnail_200_url") val thumbnail200Url: String?,
    @SerializedName("thumbnail_750_url") val thumbnail750Url: String?,
    @SerializedName("meta") val meta: Meta
) : Serializable {

    /**
     * Describes the file. Every field is nullable, so a missing key leaves it null, and size is a
     * Double.
     */
    data class Meta(
        @SerializedName("content_type") val contentType: String?,
        @SerializedName("height") val height: Int?,
        @SerializedName("width") val width: Int?,
        @SerializedName("size") val size: Double?
    ) : Serializable
}
