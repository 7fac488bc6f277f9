/*
 * Pusher subscription listener whose onEvent ignores each event it is given.
 */
package app.pusher.event;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

public final class NoOpEventListener implements SubscriptionEventListener {

    @Override
    public final void onEvent(PusherEvent event) {
        // NO-OP
    }
}
