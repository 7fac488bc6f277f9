/*
 * Navigation arguments for the ticket dialog: a required current user plus optional event colors,
 * agenda session ticket and event ticket. fromBundle reads each key in turn and checks that each
 * model type is Parcelable or Serializable before casting. It throws only for a missing or null
 * current_user or an unsupported type. equals, hashCode and toString treat the four fields as one
 * value, and the three optional fields may be null.
 */
package app.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import java.io.Serializable;

import app.navigation.NavigationHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class TicketDialogArgs implements NavArgs {
    public final UserDomainModel currentUser;
    public final EventColorsDomainModel eventColors;
    public final AgendaSessionTicketReservationDomainModel agendaSessionTicket;
    public final EventTicketReservationDomainModel eventTicket;

    public TicketDialogArgs(UserDomainModel userDomainModel, EventColorsDomainModel eventColorsDomainModel, AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel, EventTicketReservationDomainModel eventTicketReservationDomainModel) {
        this.currentUser = userDomainModel;
        this.eventColors = eventColorsDomainModel;
        this.agendaSessionTicket = agendaSessionTicketReservationDomainModel;
        this.eventTicket = eventTicketReservationDomainModel;
    }

    public static final TicketDialogArgs fromBundle(Bundle bundle) {
        // event_colors is the only key probed through
        // NavigationHelpers.containsKeyWithClassLoader; the later keys use plain
        // bundle.containsKey.
        boolean hasEventColors = NavigationHelpers.containsKeyWithClassLoader(bundle, "bundle", TicketDialogArgs.class, "event_colors");
        // Starts as null, so only a present event_ticket key replaces it; the other optional
        // fields get an explicit null in their else branches.
        EventTicketReservationDomainModel eventTicket = null;
        EventColorsDomainModel eventColors;
        if (hasEventColors) {
            if (!Parcelable.class.isAssignableFrom(EventColorsDomainModel.class)
                    && !Serializable.class.isAssignableFrom(EventColorsDomainModel.class)) {
                throw new UnsupportedOperationException(EventColorsDomainModel.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            // A present key that holds null leaves eventColors null, the same result as an absent
            // key.
            eventColors = (EventColorsDomainModel) bundle.get("event_colors");
        } else {
            eventColors = null;
        }
        // current_user is the only required key: if it is absent or null, IllegalArgumentException
        // is thrown, even though event_colors has already been read by then.
        if (!bundle.containsKey("current_user")) {
            throw new IllegalArgumentException("Required argument \"current_user\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(UserDomainModel.class)
                && !Serializable.class.isAssignableFrom(UserDomainModel.class)) {
            throw new UnsupportedOperationException(UserDomainModel.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        UserDomainModel currentUser = (UserDomainModel) bundle.get("current_user");
        if (currentUser == null) {
            throw new IllegalArgumentException("Argument \"current_user\" is marked as non-null but was passed a null value.");
        }
        AgendaSessionTicketReservationDomainModel agendaSessionTicket;
        // The agenda session ticket is optional; an absent key or a stored null both give null.
        if (bundle.containsKey("agenda_session_ticket")) {
            if (!Parcelable.class.isAssignableFrom(AgendaSessionTicketReservationDomainModel.class)
                    && !Serializable.class.isAssignableFrom(AgendaSessionTicketReservationDomainModel.class)) {
                throw new UnsupportedOperationException(AgendaSessionTicketReservationDomainModel.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            agendaSessionTicket = (AgendaSessionTicketReservationDomainModel) bundle.get("agenda_session_ticket");
        } else {
            agendaSessionTicket = null;
        }
        // The event ticket is optional as well, and both it and the agenda ticket may be set at
        // the same time, since nothing here checks them against each other.
        if (bundle.containsKey("event_ticket")) {
            if (!Parcelable.class.isAssignableFrom(EventTicketReservationDomainModel.class)
                    && !Serializable.class.isAssignableFrom(EventTicketReservationDomainModel.class)) {
                throw new UnsupportedOperationException(EventTicketReservationDomainModel.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            eventTicket = (EventTicketReservationDomainModel) bundle.get("event_ticket");
        }
        // The constructor takes the fields in the order user, colors, agenda ticket, event ticket,
        // which differs from the order in which the keys are read.
        return new TicketDialogArgs(currentUser, eventColors, agendaSessionTicket, eventTicket);
    }

    @Override
    public final int hashCode() {
        // Combines the four fields in declaration order with multiplier 31, counting nulls as 0;
        // for example, hashes 1, null, null, 2 give ((1*31+0)*31+0)*31+2 = 29793. currentUser is
        // dereferenced without a check, relying on it being non-null as fromBundle ensures.
        int hashCode = ((this.currentUser.hashCode() * 31) + (this.eventColors == null ? 0 : this.eventColors.hashCode())) * 31;
        AgendaSessionTicketReservationDomainModel agendaSessionTicketReservationDomainModel = this.agendaSessionTicket;
        int i = 0;
        int hashCode2 = (hashCode + (agendaSessionTicketReservationDomainModel == null ? 0 : agendaSessionTicketReservationDomainModel.hashCode())) * 31;
        EventTicketReservationDomainModel eventTicketReservationDomainModel = this.eventTicket;
        if (eventTicketReservationDomainModel != null) {
            i = eventTicketReservationDomainModel.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("TicketDialogArgs(currentUser=").append(this.currentUser).append(", eventColors=").append(this.eventColors).append(", agendaSessionTicket=").append(this.agendaSessionTicket).append(", eventTicket=").append(this.eventTicket).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TicketDialogArgs)) {
            return false;
        }
        TicketDialogArgs ticketDialogArgs = (TicketDialogArgs) obj;
        // All four fields are compared with the null-safe areEqual, so two args with the same user
        // and both tickets null are equal.
        if (!Intrinsics.areEqual((Object) this.currentUser, (Object) ticketDialogArgs.currentUser) || !Intrinsics.areEqual((Object) this.eventColors, (Object) ticketDialogArgs.eventColors) || !Intrinsics.areEqual((Object) this.agendaSessionTicket, (Object) ticketDialogArgs.agendaSessionTicket) || !Intrinsics.areEqual((Object) this.eventTicket, (Object) ticketDialogArgs.eventTicket)) {
            return false;
        }
        return true;
    }
}
