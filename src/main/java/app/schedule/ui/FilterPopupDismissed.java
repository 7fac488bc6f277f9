/*
 * Stateless schedule UI event; callers share its single INSTANCE constant.
 */
package app.schedule.ui;

public final class FilterPopupDismissed extends GeneralScheduleUIModel {

    public static final FilterPopupDismissed INSTANCE = new FilterPopupDismissed();

}
