package mapparams

/** A search for locations by name among the stored maps of one component. */
data class InteractiveMapSearchParams(
    @JvmField val componentId: Int,
    @JvmField val query: String
)
