package interactivemap

import items.ParameterlessItem

/** The drawn form of an interactive map location (interactive_map_shapes.type). */
object RectangleShapeType : ParameterlessItem()

object PolygonShapeType : ParameterlessItem()

object EllipseShapeType : ParameterlessItem()
