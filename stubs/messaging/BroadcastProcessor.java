package messaging;

/**
 * Stand-in for firebase-messaging's FcmBroadcastProcessor (package-private in the served
 * library): its class-wide lock, which the message delivery loads before starting the service.
 */
public final class BroadcastProcessor {

    public static final Object lock = new Object();

    private BroadcastProcessor() {
    }
}
