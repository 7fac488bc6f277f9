/*
 * Exposes one shared ItemDiffCallback constant, built with the argument 18.
 */
package adapters2;

import app.diff.ItemDiffCallback;

public abstract class AdapterDefaults {
    public static final ItemDiffCallback DEFAULT_CONFIG = new ItemDiffCallback(18);
}
