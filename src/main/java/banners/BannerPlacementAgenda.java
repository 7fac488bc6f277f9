package banners;

import placement.BannerPlacement;

/**
 * Singleton marker for one banner placement. Use INSTANCE rather than creating new objects.
 */
public final class BannerPlacementAgenda extends BannerPlacement {

    public static final BannerPlacementAgenda INSTANCE = new BannerPlacementAgenda();

}
