package app.agenda2

import java.io.Serializable

/** One day of an event's calendar: its id (the day of the month where no server id is given) and its date. */
data class CalendarDay(
    @JvmField val id: Int,
    @JvmField val date: String
) : Serializable
