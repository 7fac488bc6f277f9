package injection;

/**
 * Marker type with no members; only its static type matters, for picking the InjectorImpl
 * constructor.
 */
public abstract class BookingAcceptedFragmentTag {}
