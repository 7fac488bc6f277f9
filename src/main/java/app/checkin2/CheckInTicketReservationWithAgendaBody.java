/*
 * Request body adding an agenda session id and a ticket reservation uuid to the event and
 * component ids kept by the base class.
 */
package app.checkin2;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInTicketReservationWithAgendaBody extends CheckInEventBody {

  public final int agendaSessionId;
  public final String ticketReservationUuid;

  // ignoredId is accepted but not stored
  public CheckInTicketReservationWithAgendaBody(int eventId, int ignoredId, int componentId,
      int agendaSessionId, String ticketReservationUuid) {
    super(eventId, componentId);
    // A null uuid throws here, after the base fields are already set, so no instance is returned.
    Intrinsics.checkNotNullParameter(ticketReservationUuid, "ticketReservationUuid");
    this.agendaSessionId = agendaSessionId;
    this.ticketReservationUuid = ticketReservationUuid;
  }
}
