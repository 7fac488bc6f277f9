/*
 * Turns one Pusher client's channel events into RxJava Observables of event data strings. Each
 * subscriber of an Observable from subscribe binds a new EmitterEventListener, and disposing that
 * subscription runs a ChannelEventUnbinder that removes the listener. getOrCreateChannel
 * subscribes the client only to names not yet listed, and both unsubscribe methods drop names from
 * the list and the client together.
 */
package app.pusher.event;

import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;

/**
 * Handles pusher channels for the app: subscribing to channel events and unsubscribing from
 * channels, keeping a list of the channel names it has subscribed to.
 */
public final class PusherChannelManager {

    public final Pusher pusher;
    /**
     * Raw list of channel names, checked before each client subscribe and unsubscribe call.
     */
    public final ArrayList subscribedChannels;

    public PusherChannelManager(Pusher pusher) {
        this.pusher = pusher;
        this.subscribedChannels = new ArrayList<>();
    }

    public final Observable<String> subscribe(String channelName, String eventName) {
        Channel pusherChannel = pusher.getChannel(channelName);
        if (pusherChannel == null) {
            pusherChannel = getOrCreateChannel(channelName);
        }
        final Channel channel = pusherChannel;
        ChannelEventUnbinder unbinder = new ChannelEventUnbinder(this, channelName, eventName);
        // Nothing is bound until the Observable gets a subscriber. The listener is stored on the
        // unbinder so that disposal removes that same instance.
        Observable<String> observable = Observable.create(emitter -> {
            unbinder.listener = new EmitterEventListener(emitter);
            channel.bind(eventName, unbinder.listener);
        });
        return observable.doOnLifecycle(Functions.emptyConsumer(), unbinder);
    }

    public final Channel getOrCreateChannel(String channelName) {
        ArrayList subscribed = subscribedChannels;
        // Only unlisted names reach the client subscribe call below, so a second call for one name
        // falls through to getChannel.
        boolean notSubscribed = !subscribed.contains(channelName);
        String newChannelName = null;
        if (notSubscribed) {
            newChannelName = channelName;
        }
        Pusher localPusher = pusher;
        Channel result = null;
        if (newChannelName != null) {
            subscribed.add(newChannelName);
            // Subscribing a name the pusher already holds is rejected with an exception instead
            // of replacing the earlier channel.
            result = localPusher.subscribe(newChannelName);
        }
        if (result == null) {
            result = localPusher.getChannel(channelName);
        }
        return result;
    }

    public final void unsubscribe(String channelName) {
        ArrayList subscribed = subscribedChannels;
        // A name this manager never listed is ignored, so the client is not asked to unsubscribe
        // it.
        if (!subscribed.contains(channelName)) {
            channelName = null;
        }
        if (channelName != null) {
            subscribed.remove(channelName);
            pusher.unsubscribe(channelName);
        }
    }

    public final void unsubscribeMatching(String channelPrefix) {
        ArrayList subscribed = subscribedChannels;
        // Matches are collected first and removed after the loop, since removing from an ArrayList
        // inside its own for-each loop risks ConcurrentModificationException. For example, prefix
        // "a-" over ["a-1", "b-2"] unsubscribes only "a-1".
        ArrayList matching = new ArrayList<>();
        for (Object item : subscribed) {
            Object name;
            Object original = name = item;
            if (((String) name).startsWith(channelPrefix)) {
                matching.add(original);
            }
        }
        for (String channel : (ArrayList<String>) matching) {
            pusher.unsubscribe(channel);
        }
        subscribed.removeAll(matching);
    }
}
