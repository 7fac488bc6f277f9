package pridabex;

/**
 * Base of the changes made to one session Q&A post.
 */
public abstract class DiscussionUpdate {
}
