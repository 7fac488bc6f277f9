/*
 * Holds one shared parameterless item, INSTANCE, created when the class loads.
 */
package app.friends;

import items.ParameterlessItem;

public final class EmptyStateItem extends ParameterlessItem {
    public static final EmptyStateItem INSTANCE;

    static {
        INSTANCE = new EmptyStateItem();
    }

}
