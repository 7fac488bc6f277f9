/*
 * Runnable that attaches the agenda item-selected listener to the schedule spinner held by the
 * fragment.
 */
package app.schedule.ui;

import android.view.View;
import android.widget.Spinner;

import app.navigation.agenda.SpinnerItemSelectedListener;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.viamedica.R;

public final class SpinnerSetupRunnable implements Runnable {

    public final GeneralScheduleFragment fragment;

    public SpinnerSetupRunnable(GeneralScheduleFragment generalScheduleFragment) {
        this.fragment = generalScheduleFragment;
    }

    @Override
    public final void run() {
        int defaultIndex = GeneralScheduleFragment.DEFAULT_INDEX;
        GeneralScheduleFragment generalScheduleFragment = this.fragment;
        int index = R.id.general_schedule_spinner;
        // The spinner must already be in the fragment's view cache when run executes. Otherwise
        // the lookup yields null and the listener call throws.
        View view = generalScheduleFragment.findCachedView(index);
        Spinner spinner = (Spinner) view;
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(generalScheduleFragment, 1));
    }
}
