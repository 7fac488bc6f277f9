/*
 * Data-free AttendeesEvent variant, held as a static INSTANCE for reuse.
 */
package session.navigation;

public final class AttendeesRetry extends AttendeesEvent {

    public static final AttendeesRetry INSTANCE = new AttendeesRetry();

}
