package app.networkstate;

/**
 * Use this class in order to relay the UI that the Server is not Reachable.
 * This status is different from {@link NoInternet}.
 */
public final class ServerUnavailable extends NetworkUIModel {
    /**
     * Single shared instance; not posted in WITHOUT_OFFLINE mode.
     */
    public static final ServerUnavailable INSTANCE;

    static {
        INSTANCE = new ServerUnavailable();
    }
}
