package app.myschedule.action;

/**
 * Parameterless schedule effect, shared as one INSTANCE and posted by MyScheduleObserver in
 * variant 0.
 */
public final class ShowFiltersEffect extends ScheduleEffect {
    public static final ShowFiltersEffect INSTANCE = new ShowFiltersEffect();
}
