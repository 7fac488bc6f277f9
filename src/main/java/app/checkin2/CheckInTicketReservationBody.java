/*
 * Request body naming an event, an agenda session and a ticket reservation uuid; only the event id
 * goes to the base class.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInTicketReservationBody extends CheckInEventIdBody {

  public final int agendaSessionId;
  public final String ticketReservationUuid;

  public CheckInTicketReservationBody(int eventId, int agendaSessionId,
      String ticketReservationUuid) {
    super(eventId);
    // Runs after the superclass constructor, and a null uuid makes construction throw.
    Intrinsics.checkNotNullParameter(ticketReservationUuid, "ticketReservationUuid");
    this.agendaSessionId = agendaSessionId;
    this.ticketReservationUuid = ticketReservationUuid;
  }
}
