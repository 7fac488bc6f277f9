/*
 * Holds the single shared EmptyState value, a DiscussionPopup with no fields.
 */
package pridabex;

public final class EmptyState extends DiscussionPopup {
    public static final EmptyState instance = new EmptyState();
}
