/*
 * Singleton BookingState posted to BookingViewModel when the index-0 callback reports an error
 * with notify set.
 */
package app.navigation.booking;

public final class PelraVanFragmentTag extends BookingState {
    public static final PelraVanFragmentTag INSTANCE = new PelraVanFragmentTag();
}
