package slots;

/**
 * A change to one row of the meeting place slot list, handed to the adapter as a diff payload: a
 * new slot, or a new selection state.
 */
public abstract class PlaceRowItem {
}
