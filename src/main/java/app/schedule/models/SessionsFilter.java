/*
 * Exposes one shared instance, INSTANCE, of this component type.
 */
package app.schedule.models;

public final class SessionsFilter extends PelraVanComponentType {
    public static final SessionsFilter INSTANCE = new SessionsFilter();

}
