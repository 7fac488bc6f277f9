/*
 * Discussion kind whose kind value is 1, shared through INSTANCE.
 */
package discussion;

public final class DiscussionKindOne extends DiscussionKind {
    public static final DiscussionKindOne INSTANCE = new DiscussionKindOne();

    public DiscussionKindOne() {
        super(1);
    }
}
