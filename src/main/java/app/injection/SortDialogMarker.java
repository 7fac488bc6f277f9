package app.injection;

/**
 * Marker type with no members; only its static type matters, for picking the
 * FragmentMembersInjector2 constructor.
 */
public abstract class SortDialogMarker {}
