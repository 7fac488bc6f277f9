package app.networkstate;

/**
 * Posted when the event's components changed and the menu screen must be shown again.
 */
public final class RefreshComponents extends NetworkUIModel {
    public static final RefreshComponents INSTANCE = new RefreshComponents();

    private RefreshComponents() {
    }
}
