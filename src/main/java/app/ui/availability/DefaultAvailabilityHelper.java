/*
 * A singleton subclass of AvailabilityUIModel that adds no members; share INSTANCE rather than
 * creating new ones.
 */
package app.ui.availability;

public final class DefaultAvailabilityHelper extends AvailabilityUIModel {

    public static final DefaultAvailabilityHelper INSTANCE = new DefaultAvailabilityHelper();
}
