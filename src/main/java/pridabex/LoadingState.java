/*
 * Holds the single LoadingState value, posted by AlreNorObserver variant 0 on success.
 */
package pridabex;

public final class LoadingState extends DiscussionPopup {
    public static final LoadingState instance = new LoadingState();
}
