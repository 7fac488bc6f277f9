/*
 * Holds the single shared ErrorDismissedState popup value; it has no fields.
 */
package pridabex;

public final class ErrorDismissedState extends DiscussionPopup {
    public static final ErrorDismissedState instance = new ErrorDismissedState();
}
