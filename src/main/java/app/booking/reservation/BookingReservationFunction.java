/*
 * Adapts BookingReservationViewModel's static mapping steps to the androidx Function interface, so
 * one class stands in for six different transforms. The constructor fixes the view model and an
 * integer id. apply then switches on that id and forwards the view model, plus the cast input, to
 * the matching static method.
 */
package app.booking.reservation;

import androidx.arch.core.util.Function;

import com.quaderel.app.ui.event.booking.reservation.BookingReservationViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;

import java.util.List;

import optional.BannerOptional;

public final class BookingReservationFunction implements Function {

    public final int classId;
    public final BookingReservationViewModel viewModel;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Ids 0 to 4 select a specific method. Any other id, including negative ones, falls
        // through to the time-slot mapping. Each cast throws ClassCastException if the input type
        // does not match the id.
        switch (this.classId) {
            case 0:
                return BookingReservationViewModel.loadMyProfile(this.viewModel, (ComponentDomainModel) obj);
            case 1:
                return BookingReservationViewModel.mapDaysWithSlots(this.viewModel, (List) obj);
            case 2:
                return BookingReservationViewModel.currentFiltersForSelection$lambda$21(this.viewModel, (BannerOptional) obj);
            case 3:
                return BookingReservationViewModel.currentBuildingForSelection$lambda$13(this.viewModel, (BannerOptional) obj);
            case 4:
                return BookingReservationViewModel.currentRoomForSelection$lambda$17(this.viewModel, (BannerOptional) obj);
            default:
                return BookingReservationViewModel.currentTimeSlotForSelection$lambda$29(this.viewModel, (BannerOptional) obj);
        }
    }

    public BookingReservationFunction(BookingReservationViewModel bookingReservationViewModel, int i) {
        this.classId = i;
        this.viewModel = bookingReservationViewModel;
    }
}
