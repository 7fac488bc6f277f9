package app.feed.comments;

/**
 * New creation time of a comment, in epoch milliseconds.
 */
public final class UpdatedAt extends ChangePasswordFragmentTag {
    public final long timestamp;

    public UpdatedAt(long timestamp) {
        this.timestamp = timestamp;
    }
}
