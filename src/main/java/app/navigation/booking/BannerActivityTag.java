/*
 * Stateless singleton BookingState that ViewModelCallback posts for a booking result when notify
 * is set.
 */
package app.navigation.booking;

public final class BannerActivityTag extends BookingState {
    public static final BannerActivityTag INSTANCE = new BannerActivityTag();
}
