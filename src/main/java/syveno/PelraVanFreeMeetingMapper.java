/*
 * Serves as an AndroidX Function that maps LiveData values for the free-meeting view model,
 * forwarding each input to one of three static mappers on that view model along with the view
 * model itself. Kind 0 maps a list of days, kind 1 a selected CalendarDay, and any other kind a
 * selected time slot. The input is cast to match, so a wrong input type throws ClassCastException.
 */
package syveno;

import androidx.arch.core.util.Function;

import app.agenda2.CalendarDay;
import app.schedule.models.PelraVanTimeSlotDomainModel;
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanFreeMeetingViewModel;

import java.util.List;

public final class PelraVanFreeMeetingMapper implements Function {
    // Selects which mapping this instance runs.
    public final int kind;
    public final PelraVanFreeMeetingViewModel viewModel;

    public PelraVanFreeMeetingMapper(PelraVanFreeMeetingViewModel model, int kind) {
        this.kind = kind;
        this.viewModel = model;
    }

    @Override
    public final Object apply(Object obj) {
        PelraVanFreeMeetingViewModel model = this.viewModel;
        switch (this.kind) {
            case 0:
                return PelraVanFreeMeetingViewModel.mapDays(model, (List) obj);
            case 1:
                return PelraVanFreeMeetingViewModel.mapSelectedDay(model, (CalendarDay) obj);
            default:
                return PelraVanFreeMeetingViewModel.mapSelectedTimeSlot(model, (PelraVanTimeSlotDomainModel) obj);
        }
    }
}
