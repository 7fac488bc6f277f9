/*
 * Holds a mutable count and timestamp; it has no methods.
 */
package app.paging;

public final class PageCursor {

    public int count;

    public long timestamp;
}
