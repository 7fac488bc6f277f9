/*
 * Builds the arguments for the ticket dialog from the current user and three nullable values:
 * event colors, an agenda session ticket and an event ticket. getArguments writes each under its
 * own snake_case key and getActionId names the navigation action.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel
import com.quaderel.domain.user.UserDomainModel
import com.quaderel.viamedica.R
import java.io.Serializable

data class ActionGlobalTicketDialogFragment(
    val currentUser: UserDomainModel,
    val eventColors: EventColorsDomainModel?,
    val agendaSessionTicket: AgendaSessionTicketReservationDomainModel?,
    val eventTicket: EventTicketReservationDomainModel?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_ticketDialogFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the user below, this has no throwing branch: if the colors type were neither
            // Parcelable nor Serializable, "event_colors" would simply be left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)) {
                // Casting to Parcelable? lets a null eventColors through, so a null value is
                // stored under the key.
                result.putParcelable("event_colors", this.eventColors as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventColorsDomainModel::class.java)
            ) {
                result.putSerializable("event_colors", this.eventColors)
            }

            // currentUser is non-null and its type must be storable; otherwise every call throws
            // before the ticket keys are written.
            if (Parcelable::class.java.isAssignableFrom(UserDomainModel::class.java)) {
                result.putParcelable("current_user", this.currentUser as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserDomainModel::class.java)
            ) {
                result.putSerializable("current_user", this.currentUser)
            } else {
                throw UnsupportedOperationException(
                    UserDomainModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Either ticket may be null; a null is still put under its key, so the Bundle contains
            // the key with no value.
            if (Parcelable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java)) {
                result.putParcelable(
                    "agenda_session_ticket",
                    this.agendaSessionTicket as Parcelable?
                )
            } else if (Serializable::class.java.isAssignableFrom(AgendaSessionTicketReservationDomainModel::class.java)
            ) {
                result.putSerializable("agenda_session_ticket", this.agendaSessionTicket)
            }

            // Same rule as the agenda session ticket: checked on the declared class, Parcelable
            // first, null passed through, and the key is skipped if neither interface applies.
            if (Parcelable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java)) {
                result.putParcelable("event_ticket", this.eventTicket as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventTicketReservationDomainModel::class.java)
            ) {
                result.putSerializable("event_ticket", this.eventTicket)
            }

            return result
        }
}
