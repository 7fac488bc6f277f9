package interactivemap

import java.io.Serializable

/** A rectangle of the given size around center, turned by angle degrees. */
data class RectangleShape(
    @JvmField val center: Pair<Float, Float>,
    @JvmField val size: Pair<Float, Float>,
    @JvmField val angle: Float,
    @JvmField val id: Int,
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val color: String,
    @JvmField val thickness: Int,
    @JvmField val isTransparent: Boolean
) : Serializable

/** An ellipse with the given radii around center, turned by angle degrees. */
data class EllipseShape(
    @JvmField val center: Pair<Float, Float>,
    @JvmField val radius: Pair<Float, Float>,
    @JvmField val angle: Float,
    @JvmField val id: Int,
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val color: String,
    @JvmField val thickness: Int,
    @JvmField val isTransparent: Boolean
) : Serializable

/** A polygon through the points, in order. */
data class PolygonShape(
    @JvmField val points: List<Pair<Float, Float>>,
    @JvmField val id: Int,
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val color: String,
    @JvmField val thickness: Int,
    @JvmField val isTransparent: Boolean
) : Serializable
