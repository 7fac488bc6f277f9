package placement;

/**
 * Where a banner shows; one singleton subclass a placement (banners.BannerPlacementHome,
 * BannerPlacementEvents, BannerPlacementAgenda).
 */
public abstract class BannerPlacement {
}
