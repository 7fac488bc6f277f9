package userfields

/**
 * The event and the user whose event-specific fields are asked for; both key the stored row.
 */
data class UserSpecificFieldsRequest(
    @JvmField val eventId: Int,
    @JvmField val userUuid: String
)
