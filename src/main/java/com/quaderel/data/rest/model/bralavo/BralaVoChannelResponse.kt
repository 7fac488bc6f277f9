/*
 * Gson model of a channel, mapping the JSON "default" flag to isDefault.
 */
package com.quaderel.data.rest.model.bralavo

import com.google.gson.annotations.SerializedName

data class BralaVoChannelResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("default")
    val isDefault: Boolean
)
