package unavailability

import app.agenda2.CalendarDay

/**
 * One period of a day in which the user is available, as start and end timestamps.
 */
data class Sponsor(
    @JvmField val day: CalendarDay,
    @JvmField val start: Long,
    @JvmField val end: Long
)
