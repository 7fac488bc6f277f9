package com.quaderel.app.ui.global.dashboard.seeall

import android.os.Parcelable
import com.quaderel.app.ui.widget.eventlist.EventListType
import kotlinx.parcelize.Parcelize

/**
 * What the see-all screen lists: the dashboard list's title and kind, with the event type id of a
 * paginated list or the coordinates (longitude, latitude) of the events near the user.
 */
@Parcelize
data class SeeAllEventsConfig(
    val title: String,
    val listType: EventListType,
    val typeId: Int?,
    val coordinates: Pair<Double, Double>?,
) : Parcelable
