package mapparams

/** Which interactive-maps component to load from the API, within which event. */
data class InteractiveMapLoadParams(
    @JvmField val eventId: Int,
    @JvmField val componentId: Int
)
