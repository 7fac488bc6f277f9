/*
 * Holds the single RequestErrorState value, posted by AlreNorObserver for request errors.
 */
package pridabex;

public final class RequestErrorState extends DiscussionPopup {
    public static final RequestErrorState instance = new RequestErrorState();
}
