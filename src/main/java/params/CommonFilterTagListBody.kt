package params

/** Asks for the filter tags the current user shares with the user [userUuid] in an event. */
data class CommonFilterTagListBody(
    @JvmField val eventId: Int,
    @JvmField val userUuid: String
)
