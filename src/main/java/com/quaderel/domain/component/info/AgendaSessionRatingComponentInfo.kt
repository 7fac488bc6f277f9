package com.quaderel.domain.component.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One rating question of an agenda component ("open", "closed" or "stars"), as the server sends it. */
data class AgendaSessionRatingComponentInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("component_id") val componentId: Int,
    @SerializedName("type") val type: String,
    @SerializedName("order") val order: Int,
    @SerializedName("title") val title: String,
    @SerializedName("answers") val answers: List<AgendaSessionRatingAnswerComponentInfo>?
) : Serializable
