/*
 * Field-free join-event state, exposed as a shared INSTANCE.
 */
package joinevent;

public final class DefaultState extends JoinEventState {
    public static final DefaultState INSTANCE = new DefaultState();
}
