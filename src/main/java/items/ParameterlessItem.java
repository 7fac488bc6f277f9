package items;

/**
 * Base of the list items and states that carry no parameters (each subclass has one shared
 * instance), such as the friend-invitation kinds NoFilterItem (received) and EmptyStateItem (sent).
 */
public abstract class ParameterlessItem {}
