package com.quaderel.app.ui.event.attendees

import java.io.Serializable

/**
 * Whose attendees a list or search shows: an event's (with the filter tag the list opens with, if
 * any) or an agenda session's. Serializable, as the search config carries it in a Parcel.
 */
sealed class AttendeesSource : Serializable {

    abstract val eventId: Int

    data class Event(override val eventId: Int, val initialFilterId: Int?) : AttendeesSource()

    data class Session(override val eventId: Int, val sessionId: Int) : AttendeesSource()
}
