/*
 * Gson model of one page of events together with its paging metadata.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class EventListResponse (
    @SerializedName("events") val events : List<EventResponse>,
    @SerializedName("meta") val meta : DashboardMetaResponse,
)
