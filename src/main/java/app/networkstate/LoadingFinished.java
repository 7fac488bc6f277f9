package app.networkstate;

/**
 * Use this class in order to advertise the UI that the Loading has Ended (either successful or not).
 */
public final class LoadingFinished extends NetworkUIModel {
    /**
     * Single shared instance, so observers can compare by identity.
     */
    public static final LoadingFinished INSTANCE;

    static {
        INSTANCE = new LoadingFinished();
    }
}
