/*
 * Holds one shared ItemDiffCallback instance, constructed with the argument 7.
 */
package app.inbox;

import app.ui.diff.ItemDiffCallback;

public abstract class Defaults {
    public static final ItemDiffCallback DEFAULT_CONFIG = new ItemDiffCallback(7);
}
