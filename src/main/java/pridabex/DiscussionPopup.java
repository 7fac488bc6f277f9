package pridabex;

/**
 * Base of the states the session Q&A view model posts to its screen.
 */
public abstract class DiscussionPopup {
}
