package items;

/**
 * Base of the app's stateless singleton values that Room stores as text: the friend invitation
 * types (app.friends.NoFilterItem, EmptyStateItem) and the interactive map shape types
 * (interactivemap.RectangleShapeType, PolygonShapeType, EllipseShapeType).
 */
public abstract class ParameterlessItem {
}
