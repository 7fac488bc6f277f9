package app.pusher.event;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Handles pusher channels for the app: subscribing to channel events and unsubscribing from
 * channels, keeping a list of the channel names it has subscribed to.
 */
public final class PusherChannelManager {

    public final fo.a_2 pusher;
    public final ArrayList subscribedChannels;

    public PusherChannelManager(fo.a_2 pusher) {
        this.pusher = pusher;
        this.subscribedChannels = new ArrayList<>();
    }

    /**
     * Returns a stream of eventName payloads on the channel, creating the channel first if the
     * pusher has none; the unbinder runs when the stream is disposed.
     */
    public final ar.d_2 subscribe(String channelName, String eventName) {
        ho.d_2 pusherChannel = pusher.a(channelName);
        if (pusherChannel == null) {
            pusherChannel = getOrCreateChannel(channelName);
        }
        p0.d_2 fn = new p0.d_2(12, pusherChannel, eventName);
        io.reactivex.internal.operators.observable.c_2 observable = new io.reactivex.internal.operators.observable.c_2(fn, 0);
        ChannelEventUnbinder unbinder = new ChannelEventUnbinder(this, channelName, eventName);
        co.e_2 errorConsumer = io.reactivex.internal.functions.a_2.d;
        return new ar.d_2(observable, errorConsumer, unbinder, 2);
    }

    /**
     * Creates and registers a channel only for names not yet in subscribedChannels; otherwise asks
     * the pusher for the existing one, which may be null.
     */
    public final ho.d_2 getOrCreateChannel(String channelName) {
        ArrayList subscribed = subscribedChannels;
        boolean notSubscribed = !subscribed.contains(channelName);
        String newChannelName = null;
        if (notSubscribed) {
            newChannelName = channelName;
        }
        fo.a_2 localPusher = pusher;
        ho.d_2 result = null;
        if (newChannelName != null) {
            // The name is recorded before registration, so if the throw below fires the name stays
            // listed while no channel is stored.
            subscribed.add(newChannelName);
            lo.a_2 factory = localPusher.c;
            ho.a_2 channel = new ho.a_2(newChannelName, factory);
            result = channel;
            ho.c_2 registry = localPusher.b;
            ConcurrentHashMap channels = registry.a;
            String channelKey = channel.a;
            // Registering the same channel key twice is rejected with an exception instead of
            // replacing the earlier channel.
            if (channels.containsKey(channelKey)) {
                throw new IllegalArgumentException("Already subscribed to a channel with name " + channelKey);
            }
            channels.put(channelKey, result);
            ho.b_2 listener = new ho.b_2(registry, result, 0);
            registry.b.c(listener);
        }
        if (result == null) {
            result = localPusher.a(channelName);
        }
        return result;
    }

    /**
     * Only names this manager subscribed are passed to the pusher; unknown names are ignored.
     */
    public final void unsubscribe(String channelName) {
        ArrayList subscribed = subscribedChannels;
        if (!subscribed.contains(channelName)) {
            channelName = null;
        }
        if (channelName != null) {
            subscribed.remove(channelName);
            pusher.b(channelName);
        }
    }

    /**
     * Unsubscribes every tracked channel whose name matches the prefix test, then forgets them;
     * matches are collected first so the list is not changed while it is iterated.
     */
    public final void unsubscribeMatching(String channelPrefix) {
        ArrayList subscribed = subscribedChannels;
        ArrayList matching = new ArrayList<>();
        for (Object item : subscribed) {
            Object name;
            Object original = name = item;
            if (es.j_2.O((String) name, channelPrefix, false)) {
                matching.add(original);
            }
        }
        for (String channel : (ArrayList<String>) matching) {
            pusher.b(channel);
        }
        subscribed.removeAll(matching);
    }
}
