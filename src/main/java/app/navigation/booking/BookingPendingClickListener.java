/*
 * Click handler for BookingPendingFragment that mirrors the accepted-screen listener. Index 0
 * navigates to the booking reservation screen for the component in the navigation arguments, and
 * any other index reloads reservations through the fragment's bookingViewModel holder.
 */
package app.navigation.booking;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.booking.BookingPendingFragment;
import com.quaderel.app.ui.event.booking.BookingViewModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BookingPendingClickListener implements View.OnClickListener {
    public final int index;
    public final BookingPendingFragment fragment;

    public BookingPendingClickListener(BookingPendingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        BookingPendingFragment bookingPendingFragment = this.fragment;
        switch (index) {
            case 0: {
                int zeroValue = BookingPendingFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(bookingPendingFragment, "this$0");
                // The action gets the component and null for its second argument, the same values
                // the accepted-screen listener passes.
                ComponentDomainModel component = bookingPendingFragment.navArgs.getValue().component;
                Intrinsics.checkNotNullParameter(component, "component");
                UiExtensionsKt.navigateSafelyFromFragment(bookingPendingFragment, new ActionBookingFragmentToBookingReservationFragment(component, null), null, null);
                return;
            }
            default: {
                int zeroValue = BookingPendingFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(bookingPendingFragment, "this$0");
                // Every index except 0 ends here, so the listener only ever has these two
                // behaviours.
                bookingPendingFragment.bookingViewModel.getValue().loadReservations(true);
                return;
            }
        }
    }
}
