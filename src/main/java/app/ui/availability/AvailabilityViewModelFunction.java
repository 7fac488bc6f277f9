/*
 * Adapts two static mapping methods of AvailabilityViewModel to the androidx Function interface,
 * passing the stored view model along. Id 0 treats the input as a List and calls mapList; any
 * other id treats it as a CalendarDay and calls mapCalendarDay. The input must have the type that
 * id expects, or the cast throws ClassCastException.
 */
package app.ui.availability;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.availability.AvailabilityViewModel;

import java.util.List;

import app.agenda2.CalendarDay;

public final class AvailabilityViewModelFunction implements Function {

    /**
     * Any value other than 0 takes the CalendarDay path.
     */
    public final int id;
    public final AvailabilityViewModel viewModel;

    public AvailabilityViewModelFunction(AvailabilityViewModel availabilityViewModel, int id) {
        this.id = id;
        this.viewModel = availabilityViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int id = this.id;
        AvailabilityViewModel availabilityViewModel = this.viewModel;
        // Id 0 maps a list, any other id maps a calendar day.
        switch (id) {
            case 0:
                List list = (List) obj;
                return AvailabilityViewModel.mapList(availabilityViewModel, list);
            default:
                CalendarDay calendarDay = (CalendarDay) obj;
                return AvailabilityViewModel.mapCalendarDay(availabilityViewModel, calendarDay);
        }
    }
}
