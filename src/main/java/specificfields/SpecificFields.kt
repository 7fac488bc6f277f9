package specificfields

/**
 * The stored event-specific fields of the user, with the event they belong to.
 */
data class SpecificFields(
    @JvmField val specificFields: Map<*, *>,
    @JvmField val eventId: Int
)
