/*
 * Pairs the event and agenda-session ticket reservation lists. Two instances are equal when both
 * pairs of lists are equal, which for lists means the same elements in the same order.
 */
package ticket2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TicketReservationsData
{

    public final List eventTicketReservations;
    public final List agendaSessionTicketReservations;

    /**
     * The lists are stored as given, not copied, so later changes to them change equals and
     * hashCode. Neither list is checked for null, and hashCode throws on a null list.
     */
    public TicketReservationsData(ArrayList eventTicketReservations, ArrayList agendaSessionTicketReservations)
    {
        this.eventTicketReservations = eventTicketReservations;
        this.agendaSessionTicketReservations = agendaSessionTicketReservations;
    }

    public final boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof TicketReservationsData))
        {
            return false;
        }
        else
        {
            TicketReservationsData that = (TicketReservationsData)other;

            if (!Intrinsics.areEqual(this.eventTicketReservations, that.eventTicketReservations))
            {
                return false;
            }
            else
            {
                return Intrinsics.areEqual(this.agendaSessionTicketReservations, that.agendaSessionTicketReservations);
            }
        }
    }

    public final int hashCode()
    {
        // For example, an event list hashing to 2 and an agenda list hashing to 5 give 2 * 31 + 5
        // = 67. An empty list hashes to 1, so two empty lists give 32.
        int eventHash = this.eventTicketReservations.hashCode();

        return eventHash * 31 + this.agendaSessionTicketReservations.hashCode();
    }

    /**
     * Prints under the label TicketReservationsSearchResultsDomainBody rather than this class's
     * name.
     */
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();

        builder.append("TicketReservationsSearchResultsDomainBody(eventTicketReservations=");
        builder.append(this.eventTicketReservations);
        builder.append(", agendaSessionTicketReservations=");
        builder.append(this.agendaSessionTicketReservations);
        builder.append(')');

        return builder.toString();
    }

}
