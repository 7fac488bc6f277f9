package mapparams

/** One stored interactive map, by its id. */
data class InteractiveMapIdParams(
    @JvmField val interactiveMapId: Int
)
