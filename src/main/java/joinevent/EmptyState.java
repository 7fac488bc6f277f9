/*
 * Field-free join-event state, exposed as a shared INSTANCE.
 */
package joinevent;

public final class EmptyState extends JoinEventState {
    public static final EmptyState INSTANCE = new EmptyState();
}
