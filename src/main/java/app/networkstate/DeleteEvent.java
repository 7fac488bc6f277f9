package app.networkstate;

/**
 * Posted when the current event must be deleted from the device.
 */
public final class DeleteEvent extends NetworkUIModel {
    public static final DeleteEvent INSTANCE = new DeleteEvent();

    private DeleteEvent() {
    }
}
