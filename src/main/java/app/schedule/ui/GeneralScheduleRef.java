/*
 * Holds a GeneralScheduleFragment in a final field that the constructor sets once.
 */
package app.schedule.ui;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;

public final class GeneralScheduleRef {
    public final GeneralScheduleFragment fragment;

    public GeneralScheduleRef(GeneralScheduleFragment fragment) {
        this.fragment = fragment;
    }
}
