package mapshape

/** The outline of an interactive map location: rectangle, ellipse or polygon. */
sealed class ShapeType

object RectangleShapeType : ShapeType()

object EllipseShapeType : ShapeType()

object PolygonShapeType : ShapeType()
