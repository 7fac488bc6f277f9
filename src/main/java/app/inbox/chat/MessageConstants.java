/*
 * Holds one shared ItemDiffCallback, created once with the argument 6.
 */
package app.inbox.chat;

import app.ui.diff.ItemDiffCallback;

public abstract class MessageConstants {
    public static final ItemDiffCallback spacing = new ItemDiffCallback(6);
}
