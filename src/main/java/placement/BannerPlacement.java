package placement;

/**
 * Where a banner shows (banners.BannerPlacementHome, BannerPlacementEvents, BannerPlacementAgenda):
 * the common type of the three placement markers.
 */
public abstract class BannerPlacement {
}
