/*
 * Field-less AttendeesEvent case exposed as one shared, preallocated INSTANCE.
 */
package session.navigation;

public final class AttendeesError extends AttendeesEvent {

    public static final AttendeesError INSTANCE = new AttendeesError();

}
