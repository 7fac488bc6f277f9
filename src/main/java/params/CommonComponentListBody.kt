package params

/** Asks for the components the current user shares with the user [userUuid] in an event. */
data class CommonComponentListBody(
    @JvmField val eventId: Int,
    @JvmField val userUuid: String
)
