package app.common

import map.shape.MapShape

/**
 * The shapes of a map laid out for the viewport: baseScaleFactor fits the whole map, and
 * initialScaleFactor is the zoom the map opens at.
 */
data class MappedResult(
    @JvmField val figures: List<MapShape>,
    @JvmField val initialScaleFactor: Float,
    @JvmField val baseScaleFactor: Float
)
