package app.networkstate;

/**
 * Use this class in order to advertise the UI that the Loading has Started.
 */
public final class LoadingStarted extends NetworkUIModel {
    /**
     * Single shared instance, posted on the first subscription.
     */
    public static final LoadingStarted INSTANCE;

    static {
        INSTANCE = new LoadingStarted();
    }
}
