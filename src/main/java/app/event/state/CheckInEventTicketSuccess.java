/*
 * Reader UI state pairing a non-null ticket-with-user value with a flag that controls showing a
 * print button. Two states are equal only when both the ticket and the flag match. hashCode mixes
 * the same two fields, so equal states hash alike.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import app.tickets.Speaker;

public final class CheckInEventTicketSuccess extends QrReaderUIModel {
    public final Speaker ticketWithUser;
    public final boolean showPrintButton;

    public CheckInEventTicketSuccess(Speaker ticketWithUser, boolean z10) {
        Intrinsics.checkParameterIsNotNull(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
        this.showPrintButton = z10;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("CheckInEventTicketSuccess(ticketWithUser=").append(this.ticketWithUser)
                .append(", showPrintButton="), this.showPrintButton, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInEventTicketSuccess)) {
            return false;
        }
        CheckInEventTicketSuccess checkInEventTicketSuccess = (CheckInEventTicketSuccess) obj;
        // The ticket comparison uses Intrinsics.areEqual, and the flag is checked only after the
        // tickets match.
        if (!Intrinsics.areEqual(this.ticketWithUser, checkInEventTicketSuccess.ticketWithUser)) {
            return false;
        }
        boolean z10 = this.showPrintButton;
        boolean z11 = checkInEventTicketSuccess.showPrintButton;
        return z10 == z11;
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier combination: a ticket hash of 10 gives 10*31+1=311 when the flag
        // is true and 310 when it is false.
        int i10 = this.ticketWithUser.hashCode() * 31;
        boolean z10 = this.showPrintButton;
        return i10 + (z10 ? 1 : 0);
    }
}
