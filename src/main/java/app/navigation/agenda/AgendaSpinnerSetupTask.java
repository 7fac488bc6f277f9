/*
 * Wires the check-in spinner to a SpinnerItemSelectedListener of kind 0, so that each selected
 * position goes to the fragment's view model through changeAgenda.
 */
package app.navigation.agenda;

import android.widget.AdapterView;
import android.widget.Spinner;

import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment;
import com.quaderel.viamedica.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Attaches the agenda selection listener to the check-in spinner.
 */
public final class AgendaSpinnerSetupTask implements Runnable {
    public final AgendaCheckInFragment fragment;

    public AgendaSpinnerSetupTask(AgendaCheckInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int defaultArg = AgendaCheckInFragment.DEFAULT_ARG;
        AgendaCheckInFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view comes from the fragment's view cache; the next check throws if the lookup
        // returned null, for instance when no view with that id is present.
        AdapterView spinner = (Spinner) fragment.findCachedView(R.id.agenda_check_in_spinner);
        Intrinsics.checkNotNullExpressionValue(spinner, "agenda_check_in_spinner");
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(fragment, 0));
    }
}
