/*
 * Exposes one shared instance, INSTANCE, of this component type.
 */
package app.schedule.models;

public final class TimeslotsFilter extends PelraVanComponentType {
    public static final TimeslotsFilter INSTANCE = new TimeslotsFilter();

}
