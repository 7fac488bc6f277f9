package banners;

import placement.BannerPlacement;

/**
 * Singleton marker for one banner placement. Use INSTANCE rather than creating new objects.
 */
public final class BannerPlacementEvents extends BannerPlacement {

    public static final BannerPlacementEvents INSTANCE = new BannerPlacementEvents();

}
