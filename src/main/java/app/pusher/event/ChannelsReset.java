/*
 * Stateless event type; since it has no fields, the single shared INSTANCE represents it.
 */
package app.pusher.event;

public final class ChannelsReset extends PusherEvent {

    public static final ChannelsReset INSTANCE = new ChannelsReset();
}
