/*
 * Parameterless schedule effect, shared as one INSTANCE and posted by MyScheduleObserver.
 */
package app.myschedule.action;

public final class DismissFiltersEffect extends ScheduleEffect {
    public static final DismissFiltersEffect INSTANCE = new DismissFiltersEffect();
}
