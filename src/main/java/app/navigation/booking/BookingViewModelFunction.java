/*
 * Adapts four BookingViewModel static helpers to androidx Function so they can be passed where a
 * mapping function is expected; the index picks which helper runs on apply.
 */
package app.navigation.booking;

import androidx.arch.core.util.Function;

import optional.BannerOptional;
import com.quaderel.app.ui.event.booking.BookingFragmentType;
import com.quaderel.app.ui.event.booking.BookingViewModel;

import java.util.List;

public final class BookingViewModelFunction implements Function {
    public final int index;
    public final BookingViewModel viewModel;

    public BookingViewModelFunction(BookingViewModel bookingViewModel, int index) {
        this.index = index;
        this.viewModel = bookingViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        BookingViewModel bookingViewModel = this.viewModel;
        // The input type is fixed by the index: 0 and 1 expect a BookingFragmentType, 2 a List,
        // and any other index a BannerOptional. A mismatched input fails the cast with
        // ClassCastException.
        switch (index) {
            case 0:
                return BookingViewModel.switchToPendingReservations(bookingViewModel, (BookingFragmentType) obj);
            case 1:
                return BookingViewModel.switchToAcceptedReservations(bookingViewModel, (BookingFragmentType) obj);
            case 2:
                return BookingViewModel.mapDaysWithReservations(bookingViewModel, (List) obj);
            default:
                return BookingViewModel.mapAcceptedReservations(bookingViewModel, (BannerOptional) obj);
        }
    }
}
