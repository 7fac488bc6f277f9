package placement;

/**
 * Where a banner is shown: banners.BannerPlacementHome, BannerPlacementEvents or
 * BannerPlacementAgenda, one shared instance each.
 */
public abstract class BannerPlacement {
}
