/*
 * Click handler for BookingAcceptedFragment whose index picks one of two actions. Index 0 opens
 * the booking reservation screen for the component in the fragment's navigation arguments, and any
 * other index asks the booking view model to reload reservations.
 */
package app.navigation.booking;

import android.view.View;

import com.quaderel.app.extension.UiExtensionsKt;
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment;
import com.quaderel.domain.component.model.ComponentDomainModel;
import kotlin.jvm.internal.Intrinsics;

public final class BookingAcceptedClickListener implements View.OnClickListener {
    public final int index;
    public final BookingAcceptedFragment fragment;

    public BookingAcceptedClickListener(BookingAcceptedFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        BookingAcceptedFragment bookingAcceptedFragment = this.fragment;
        switch (index) {
            case 0: {
                int zeroValue = BookingAcceptedFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(bookingAcceptedFragment, "this$0");
                // The component comes from BookingFragmentArgs, which rejects a missing or null
                // component when it is built, so this read relies on valid arguments.
                ComponentDomainModel component = ((BookingFragmentArgs) bookingAcceptedFragment.navArgs.getValue()).component;
                Intrinsics.checkNotNullParameter(component, "component");
                UiExtensionsKt.navigateSafelyFromFragment(bookingAcceptedFragment, new ActionBookingFragmentToBookingReservationFragment(component, null), null, null, 6);
                return;
            }
            default: {
                int zeroValue = BookingAcceptedFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(bookingAcceptedFragment, "this$0");
                // Reached for every index other than 0, including negatives.
                bookingAcceptedFragment.getBookingViewModel().loadReservations(true);
                return;
            }
        }
    }
}
