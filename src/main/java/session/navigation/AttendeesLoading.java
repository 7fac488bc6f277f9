/*
 * AttendeesEvent case with no data; reuse INSTANCE rather than allocating new ones.
 */
package session.navigation;

public final class AttendeesLoading extends AttendeesEvent {

    public static final AttendeesLoading INSTANCE = new AttendeesLoading();

}
