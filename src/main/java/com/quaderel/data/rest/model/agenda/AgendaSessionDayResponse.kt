/*
 * Agenda day entry whose date string is read from the only_date key.
 */
package com.quaderel.data.rest.model.agenda

import com.google.gson.annotations.SerializedName

data class AgendaSessionDayResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("only_date") val date: String
)
