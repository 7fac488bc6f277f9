/*
 * Holds a tag that Gson reads from id, hex and value keys.
 */
package com.quaderel.data.rest.model.tag

import com.google.gson.annotations.SerializedName

data class TagResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("hex") val hex: String,
    @SerializedName("value") val value: String,
)
