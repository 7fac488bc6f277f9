package app.schedule.ui;

/**
 * Base of the one-shot states the general schedule view model posts to its fragment.
 */
public abstract class GeneralScheduleUIModel {
}
