/*
 * Defines two action strings, each built by appending a fixed suffix to this class's canonical
 * name.
 */
package app.geocode;

public abstract class GeocodeIntents {

    public static final String DIRECT_GEOCODE_ACTION = GeocodeIntents.class.getCanonicalName() + ".DIRECT_GEOCODE_ACTION";
    public static final String REVERSE_GEOCODE_ACTION = GeocodeIntents.class.getCanonicalName() + ".REVERSE_GEOCODE_ACTION";
}
