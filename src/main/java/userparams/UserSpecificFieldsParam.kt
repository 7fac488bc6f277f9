package userparams

/**
 * The event whose stored specific fields are observed.
 */
data class UserSpecificFieldsParam(
    @JvmField val eventId: Int
)
