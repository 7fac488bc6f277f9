package items;

/**
 * Base of the stateless singleton items (app.friends.NoFilterItem, EmptyStateItem), which also
 * stand for the two friend invitation types.
 */
public abstract class ParameterlessItem {
}
