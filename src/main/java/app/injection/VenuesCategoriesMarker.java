package app.injection;

/**
 * Marker type with no members; only its static type matters, for picking the
 * VenueFragmentMembersInjector constructor.
 */
public abstract class VenuesCategoriesMarker {}
