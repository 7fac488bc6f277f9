/*
 * Base for discussion kinds, each fixing an int kind through its constructor.
 */
package discussion;

public abstract class DiscussionKind {
    public final int kind;

    public DiscussionKind(int kind) {
        this.kind = kind;
    }
}
