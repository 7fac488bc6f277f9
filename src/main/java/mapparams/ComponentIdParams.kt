package mapparams

/** The interactive-maps component whose stored maps are observed. */
data class ComponentIdParams(
    @JvmField val componentId: Int
)
