package placement;

/**
 * Where a banner is shown; each place is one shared instance (BannerPlacementHome,
 * BannerPlacementEvents, BannerPlacementAgenda).
 */
public abstract class BannerPlacement {}
