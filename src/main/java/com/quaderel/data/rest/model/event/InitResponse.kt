/*
 * Holds a decoded JSON response that pairs an id and title with a list of EventResponse events.
 */
package com.quaderel.data.rest.model.event

import com.google.gson.annotations.SerializedName

data class InitResponse(

    @SerializedName("title")
    val title: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("events")
    val events: List<EventResponse>
)
