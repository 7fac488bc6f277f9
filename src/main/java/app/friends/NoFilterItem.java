/*
 * Holds one shared parameterless item, INSTANCE, created at class load.
 */
package app.friends;

import items.ParameterlessItem;

public final class NoFilterItem extends ParameterlessItem {
    public static final NoFilterItem INSTANCE;

    static {
        INSTANCE = new NoFilterItem();
    }

}
