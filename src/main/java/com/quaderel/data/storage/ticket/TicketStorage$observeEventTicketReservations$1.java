/*
 * Picks one of three results for each reservation list: the list mapped with the current event id,
 * the list mapped with null, or the list mapped with null and led by an extra item for the current
 * event. That item is added only when an id is set, a row comes back for it, and no reservation
 * carries that event's id.
 */
package com.quaderel.data.storage.ticket;

import app.storage.AppPreferences;
import app.ticket.holder.EventTicketReservationWithAddons;
import app.tickets.ContactItem;

import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.mapper.DataModelMapper;
import com.quaderel.domain.event.model.EventDisplayDataDomainModel;

import dates.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps the stored event ticket reservations to ticket items. The current event id is read on every
 * emission, so a change of event shows up at the next reservation update.
 */
public final class TicketStorage$observeEventTicketReservations$1 implements Function1<List<EventTicketReservationWithAddons>, List> {
    public final TicketStorage this$0;

    public TicketStorage$observeEventTicketReservations$1(TicketStorage ticketStorage) {
        this.this$0 = ticketStorage;
    }

    @Override
    public final List invoke(List<EventTicketReservationWithAddons> eventTicketReservations) {
        TicketStorage storage = this.this$0;
        Integer currentEventId = ((AppPreferences) storage.mapper).getCurrentEventId();
        // With no current event id, the reservations are mapped with null and no event lookup is
        // made.
        if (currentEventId == null) {
            return DataModelMapper.INSTANCE.toDomainEventWithAllTickets(eventTicketReservations, null);
        }
        List<EventDB> events = storage.apiService.getEvent(currentEventId);
        // When no row comes back for the id, the id is still passed to the mapper, but no leading
        // item is built.
        if (events.isEmpty()) {
            return DataModelMapper.INSTANCE.toDomainEventWithAllTickets(eventTicketReservations, currentEventId);
        }
        // Only the first row returned for the id is compared.
        EventDB event = events.get(0);
        boolean existCurrentEventWithTicket = false;
        // Stops at the first match; with reservations for events 5 and 7 and current event 7, the
        // second reservation sets the flag.
        for (EventTicketReservationWithAddons reservation : eventTicketReservations) {
            if (reservation.eventTicketReservation.eventDisplayData.id == event.id) {
                existCurrentEventWithTicket = true;
                break;
            }
        }
        if (existCurrentEventWithTicket) {
            return DataModelMapper.INSTANCE.toDomainEventWithAllTickets(eventTicketReservations, currentEventId);
        }
        // The current event has no reservation, so it is put first without tickets
        List transformedTickets = new ArrayList(DataModelMapper.INSTANCE.toDomainEventWithAllTickets(eventTicketReservations, null));
        // Reservations for events 5 and 7 with current event 9 give the item for 9 at index 0,
        // followed by the mapped items; both dates use the event's own timezone.
        transformedTickets.add(0, new ContactItem(
                new EventDisplayDataDomainModel(
                        event.id,
                        1,
                        event.title,
                        event.placeAddress,
                        DateUtils.INSTANCE.toDateString(event.startDateTimestamp, event.timezone),
                        DateUtils.INSTANCE.toDateString(event.endDateTimestamp, event.timezone),
                        DataModelMapper.INSTANCE.toDomainAttachment(event.logo),
                        event.timezone,
                        event.entranceWithTicket
                ),
                null,
                Collections.emptyList()
        ));
        return transformedTickets;
    }
}
