/*
 * Stateless schedule UI event, normally used through its shared INSTANCE constant.
 */
package app.schedule.ui;

public final class FiltersDismissed extends GeneralScheduleUIModel {

    public static final FiltersDismissed INSTANCE = new FiltersDismissed();

}
