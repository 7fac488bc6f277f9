/*
 * Holds the one shared item diff callback that the news adapter is built with.
 */
package socialmedia;

import app.diff.ItemDiffCallback;

public abstract class SocialMediaNewsDiff {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(25);
}
