package com.quaderel.domain.component.info

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answer to choose from for a closed rating question. */
data class AgendaSessionRatingAnswerComponentInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("agenda_session_rating_id") val agendaSessionRatingId: Int,
    @SerializedName("text") val text: String,
    @SerializedName("order") val order: Int
) : Serializable
