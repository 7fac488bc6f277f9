package availability

import app.agenda2.CalendarDay
import unavailability.Sponsor

/**
 * The periods of one event day in which the user is available, with the event's time zone.
 */
data class AvailabilityRequest(
    @JvmField val availability: List<Sponsor>,
    @JvmField val day: CalendarDay,
    @JvmField val timeZone: String
)
