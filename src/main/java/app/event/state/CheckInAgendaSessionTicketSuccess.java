/*
 * Reader UI state that carries one non-null user. Its equality, hash and text all derive from that
 * user, so two states built from equal users compare equal.
 */
package app.event.state;

import checkin.QrReaderUIModel;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.domain.user.UserDomainModel;

public final class CheckInAgendaSessionTicketSuccess extends QrReaderUIModel {
    public final UserDomainModel user;

    public CheckInAgendaSessionTicketSuccess(UserDomainModel user) {
        // Null is rejected here with an exception, which lets hashCode call user.hashCode()
        // without a null check.
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.user = user;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInAgendaSessionTicketSuccess)) {
            return false;
        }
        CheckInAgendaSessionTicketSuccess checkInAgendaSessionTicketSuccess = (CheckInAgendaSessionTicketSuccess) other;
        return Intrinsics.areEqual(this.user, checkInAgendaSessionTicketSuccess.user);
    }

    @Override
    public final int hashCode() {
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "CheckInAgendaSessionTicketSuccess(user=" + this.user + ')';
    }
}
