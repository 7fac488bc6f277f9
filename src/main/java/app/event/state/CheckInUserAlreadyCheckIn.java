/*
 * Reader UI state holding a non-null ticket-with-user value and a print-button flag. equals
 * requires both fields to match, and hashCode folds both into one value, so equal states hash
 * alike.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavigationHelpers;
import app.tickets.Speaker;

public final class CheckInUserAlreadyCheckIn extends QrReaderUIModel {
    public final Speaker ticketWithUser;
    public final boolean showPrintButton;

    public CheckInUserAlreadyCheckIn(Speaker ticketWithUser, boolean z10) {
        Intrinsics.checkParameterIsNotNull(ticketWithUser, "ticketWithUser");
        this.ticketWithUser = ticketWithUser;
        this.showPrintButton = z10;
    }

    @Override
    public final String toString() {
        return NavigationHelpers.appendBooleanChar(new StringBuilder("CheckInUserAlreadyCheckIn(ticketWithUser=").append(this.ticketWithUser)
                .append(", showPrintButton="), this.showPrintButton, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckInUserAlreadyCheckIn)) {
            return false;
        }
        CheckInUserAlreadyCheckIn checkInUserAlreadyCheckIn = (CheckInUserAlreadyCheckIn) obj;
        // Intrinsics.areEqual compares the tickets, and a ticket mismatch returns before the flag
        // is read.
        if (!Intrinsics.areEqual(this.ticketWithUser, checkInUserAlreadyCheckIn.ticketWithUser)) {
            return false;
        }
        boolean z10 = this.showPrintButton;
        boolean z11 = checkInUserAlreadyCheckIn.showPrintButton;
        return z10 == z11;
    }

    @Override
    public final int hashCode() {
        // For example, a ticket hash of 7 gives 7*31=217, plus 1 when the print button is shown,
        // so 218.
        int i10 = this.ticketWithUser.hashCode() * 31;
        boolean z10 = this.showPrintButton;
        return i10 + (z10 ? 1 : 0);
    }
}
