/*
 * Adapts Pusher callbacks to RxJava: each event delivered to this bound listener has its data
 * string passed to the wrapped emitter's onNext, so the Observable created in
 * PusherChannelManager.subscribe emits it.
 */
package app.pusher.event;

import com.pusher.client.channel.SubscriptionEventListener;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;

public final class EmitterEventListener implements SubscriptionEventListener {

    public final ObservableEmitter<String> emitter;

    public EmitterEventListener(ObservableEmitter<String> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onEvent(com.pusher.client.channel.PusherEvent event) {
        String eventData = event.getData();
        Emitter<String> emitter = this.emitter;
        emitter.onNext(eventData);
    }
}
