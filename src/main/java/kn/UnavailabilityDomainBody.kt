package kn

import unavailability.UnavailabilityItem

/**
 * The user's unavailability periods for one event, sent as the whole set.
 */
data class UnavailabilityDomainBody(
    @JvmField val eventId: Int,
    @JvmField val unavailability: List<UnavailabilityItem>
)
