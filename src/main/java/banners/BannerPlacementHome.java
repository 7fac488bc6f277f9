package banners;

import placement.BannerPlacement;

/**
 * Singleton marker for one banner placement. Use INSTANCE rather than creating new objects.
 */
public final class BannerPlacementHome extends BannerPlacement {

    public static final BannerPlacementHome INSTANCE = new BannerPlacementHome();

}
