package unavailability

import app.agenda2.CalendarDay

/**
 * One event day with the unavailability periods that start on it.
 */
data class DayUnavailability(
    @JvmField val day: CalendarDay,
    @JvmField val unavailability: List<UnavailabilityItem>
)
