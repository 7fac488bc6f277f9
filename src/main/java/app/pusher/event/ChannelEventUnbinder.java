package app.pusher.event;

import java.util.Set;

/**
 * Cleanup action that removes an event binding from a channel once its stream ends; does nothing
 * if the channel no longer exists.
 */
public final class ChannelEventUnbinder implements sq.a_2 {

    public final PusherChannelManager manager;
    public final String channelName;
    public final String eventName;

    public ChannelEventUnbinder(PusherChannelManager manager, String channelName, String eventName) {
        this.manager = manager;
        this.channelName = channelName;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        PusherChannelManager manager = this.manager;
        String channelName = this.channelName;
        String eventName = this.eventName;

        ho.d_2 pusherChannel = manager.pusher.a(channelName);
        if (pusherChannel != null) {
            // A fresh listener is bound and then removed at once, so the removal only affects this
            // listener and never others bound to eventName.
            NoOpEventListener listener = new NoOpEventListener();
            ho.a_2 channel = (ho.a_2) pusherChannel;
            channel.c(eventName, listener);
            // The listener set is read and changed under channel.r so concurrent binds do not see
            // a half-updated map.
            synchronized (channel.r) {
                Set set = (Set) channel.c.get(eventName);
                if (set != null) {
                    set.remove(listener);
                    // drop the event's listener set once it is empty
                    if (set.isEmpty()) {
                        channel.c.remove(eventName);
                    }
                }
            }
        }
    }
}
