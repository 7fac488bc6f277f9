/*
 * Exposes one shared instance, INSTANCE, of this component type.
 */
package app.schedule.models;

public final class MeetingsFilter extends PelraVanComponentType {
    public static final MeetingsFilter INSTANCE = new MeetingsFilter();

}
