/*
 * Stateless schedule UI event, used through its shared INSTANCE constant.
 */
package app.schedule.ui;

public final class LoadingUpdate extends GeneralScheduleUIModel {

    public static final LoadingUpdate INSTANCE = new LoadingUpdate();

}
