/*
 * Gson-parsed search result pairing a list of events with dashboard metadata.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class SearchEventsResponse(
  @SerializedName("events")
  val events: List<EventResponse>,
  @SerializedName("meta")
  val meta: DashboardMetaResponse
)
