package unavailability

/**
 * One period in which the user is unavailable, as start and end timestamps.
 */
data class UnavailabilityItem(
    @JvmField val unavailabilityId: Int,
    @JvmField val fromTimestamp: Long,
    @JvmField val toTimestamp: Long
)
