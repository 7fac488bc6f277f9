package pridabex;

/**
 * New creation time of a post, in epoch milliseconds.
 */
public final class DateUpdate extends DiscussionUpdate {
    public final long timestamp;

    public DateUpdate(long timestamp) {
        this.timestamp = timestamp;
    }
}
