package app.networkstate;

/**
 * Posted when the user must be logged out.
 */
public final class LogOut extends NetworkUIModel {
    public static final LogOut INSTANCE = new LogOut();

    private LogOut() {
    }
}
