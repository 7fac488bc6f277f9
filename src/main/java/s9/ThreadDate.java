package s9;

/**
 * New creation time of a thread's last comment, in epoch milliseconds.
 */
public final class ThreadDate extends ThreadItemState {
    public final long date;

    public ThreadDate(long date) {
        this.date = date;
    }
}
