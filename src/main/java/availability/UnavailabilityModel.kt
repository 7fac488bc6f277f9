package availability

import app.agenda2.CalendarDay
import unavailability.UnavailabilityItem

/**
 * The periods of one event day in which the user is unavailable, with the event's time zone.
 */
data class UnavailabilityModel(
    @JvmField val unavailability: List<UnavailabilityItem>,
    @JvmField val day: CalendarDay,
    @JvmField val timeZone: String
)
