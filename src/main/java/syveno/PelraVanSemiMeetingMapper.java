/*
 * Serves as an AndroidX Function for the semi-meeting view model's LiveData mappings, passing the
 * view model and the cast input to one of three static mappers. Kind 0 maps a list of days, kind 1
 * maps a CalendarDay to the selected day, and any other kind maps the same CalendarDay to its
 * slots.
 */
package syveno;

import androidx.arch.core.util.Function;

import app.agenda2.CalendarDay;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanSemiMeetingViewModel;

import java.util.List;

public final class PelraVanSemiMeetingMapper implements Function {
    // Selects which mapping this instance runs.
    public final int kind;
    public final PelraVanSemiMeetingViewModel viewModel;

    public PelraVanSemiMeetingMapper(PelraVanSemiMeetingViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final Object apply(Object obj) {
        PelraVanSemiMeetingViewModel model = this.viewModel;
        switch (this.kind) {
            case 0:
                return PelraVanSemiMeetingViewModel.mapDays(model, (List) obj);
            case 1:
                return PelraVanSemiMeetingViewModel.mapSelectedDay(model, (CalendarDay) obj);
            default:
                return PelraVanSemiMeetingViewModel.mapSelectedDaySlots(model, (CalendarDay) obj);
        }
    }
}
