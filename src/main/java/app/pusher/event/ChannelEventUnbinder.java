/*
 * RxJava Action that runs when a subscription made by PusherChannelManager.subscribe is disposed.
 * It removes the listener that subscription bound to one event on one named channel.
 */
package app.pusher.event;

import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;

import io.reactivex.functions.Action;

public final class ChannelEventUnbinder implements Action {

    public final PusherChannelManager manager;
    public final String channelName;
    public final String eventName;
    /** The listener that the subscription bound; PusherChannelManager.subscribe sets it. */
    public SubscriptionEventListener listener;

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

        // The channel is looked up by name on the manager's client when run is called. If the
        // client returns none, run does nothing.
        Channel pusherChannel = manager.pusher.getChannel(channelName);
        if (pusherChannel != null) {
            // Only the bound listener is removed; others bound to eventName stay.
            pusherChannel.unbind(eventName, listener);
        }
    }
}
