package app.pusher.event;

/**
 * Listener that ignores every event; used where a listener object is needed only for bind and
 * unbind.
 */
public final class NoOpEventListener implements go.a_2 {

    @Override
    public final void a(String eventData) {
        // NO-OP
    }
}
