package app.networkstate;

/**
 * Use this class whenever the Refresh Token is Invalid.
 */
public final class RefreshTokenInvalid extends NetworkUIModel {
    /**
     * Single shared instance; posted for the invalid_refresh_token error code.
     */
    public static final RefreshTokenInvalid INSTANCE;

    static {
        INSTANCE = new RefreshTokenInvalid();
    }
}
