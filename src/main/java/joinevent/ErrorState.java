/*
 * Field-free join-event state, exposed as a shared INSTANCE.
 */
package joinevent;

public final class ErrorState extends JoinEventState {
    public static final ErrorState INSTANCE = new ErrorState();
}
