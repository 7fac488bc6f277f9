/*
 * Stateless AttendeesEvent subtype with no fields, shared through its single INSTANCE.
 */
package session.navigation;

public final class AttendeesEmpty extends AttendeesEvent {

    public static final AttendeesEmpty INSTANCE = new AttendeesEmpty();

}
