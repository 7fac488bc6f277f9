/*
 * Field-less event type whose single shared INSTANCE suffices, as it holds no state.
 */
package app.pusher.event;

public final class SessionsReset extends PusherEvent {

    public static final SessionsReset INSTANCE = new SessionsReset();
}
