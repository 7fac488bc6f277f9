/*
 * Discussion kind whose kind value is 0, shared through INSTANCE.
 */
package discussion;

public final class DiscussionKindZero extends DiscussionKind {
    public static final DiscussionKindZero INSTANCE = new DiscussionKindZero();

    public DiscussionKindZero() {
        super(0);
    }
}
