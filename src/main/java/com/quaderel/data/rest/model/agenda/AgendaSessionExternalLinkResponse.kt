/*
 * A titled external URL with a numeric id, mapped from JSON by Gson.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionExternalLinkResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
    @SerializedName("title") val title: String
)
