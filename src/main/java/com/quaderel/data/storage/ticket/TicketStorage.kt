/*
 * Stores ticket reservations in a Room database and exposes them as Rx streams mapped to domain
 * models. Incoming user reservations are written inside a transaction, and the two observe methods
 * re-map each time their DAO query emits. The event ticket stream reads the current event id from
 * preferences on every emission and looks that event up through the event DAO, so the current
 * event can head the list even when it has no reservation.
 */
package com.quaderel.data.storage.ticket

import androidx.room.RoomDatabase
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.event.model.EventDisplayDataDomainModel
import app.data.component.EventDao
import app.ticket.holder.EventTicketReservationWithAddons
import app.ticket.holder.UserTicketReservations
import io.reactivex.Observable
import app.storage.AppPreferences
import ticketmodel.TicketEventWithAddonDomainModel
import util.DateUtils

class TicketStorage(
    private val database: RoomDatabase,
    private val appPreferences: AppPreferences,
    private val eventDao: EventDao,
    private val eventTicketDao: EventTicketDao,
    private val agendaSessionTicketDao: AgendaSessionTicketDao
) {

    /**
     * Each emitted batch is saved in one transaction before the item becomes true, so a subscriber
     * sees true only after that save has returned, and an exception from the save ends the stream
     * with an error; nothing is written until the result is subscribed.
     */
    fun loadUserTickets(userTickets: Observable<UserTicketReservations>): Observable<Boolean> =
        userTickets
            .doOnNext { userTicketReservations ->
                database.runInTransaction {
                    eventTicketDao.saveUserTickets(userTicketReservations)
                }
            }
            .map { true }

    fun observeAgendaSessionTicketReservations(): Observable<List<AgendaSessionTicketReservation>> =
        agendaSessionTicketDao.observeAgendaSessionTicketReservations()
            .map(DataModelMapper::toDomainAgendaSessionTicketReservations)

    fun observeEventTicketReservations(): Observable<List<TicketEventWithAddonDomainModel>> =
        eventTicketDao.observeEventTicketReservations()
            .map { eventTicketReservations: List<EventTicketReservationWithAddons> ->
                val currentEventId = appPreferences.getCurrentEventId()
                // With no current event id, the mapper is given null instead of an id.
                if (currentEventId != null) {
                    // An empty lookup result becomes null through takeIf, so the elvis fallback
                    // below maps with the current id just as when a reservation exists.
                    eventDao.getEvent(currentEventId)
                        .takeIf { it.isNotEmpty() }
                        ?.let { events ->
                            val existCurrentEventWithTicket = eventTicketReservations.any {
                                // Only the first row from getEvent is compared; e.g. with
                                // reservations for events 7 and 9 and current event 8, nothing
                                // matches and event 8 is prepended.
                                it.eventTicketReservation.event.id == events.first().eventId
                            }

                            if (!existCurrentEventWithTicket) {
                                // The current event has no reservation, so it is put first without tickets
                                val transformedTickets =
                                    DataModelMapper.toDomainEventsWithAllTickets(eventTicketReservations, null)
                                        .toMutableList()
                                val event = events.first()
                                // Index 0 puts the current event ahead of every mapped
                                // reservation, with null and an empty list after its display data.
                                transformedTickets.add(
                                    0,
                                    TicketEventWithAddonDomainModel(
                                        EventDisplayDataDomainModel(
                                            event.eventId,
                                            1,
                                            event.title,
                                            event.placeAddress,
                                            DateUtils.formatTimestamp(event.startDateTimestamp),
                                            DateUtils.formatTimestamp(event.endDateTimestamp),
                                            DataModelMapper.toDomainAttachment(event.logo),
                                            event.timezone,
                                            event.entranceWithTicket
                                        ),
                                        null,
                                        emptyList()
                                    )
                                )

                                transformedTickets
                            } else {
                                // The current id reaches the mapper only here, where the event is
                                // known to have a reservation; the prepend path passes null.
                                DataModelMapper.toDomainEventsWithAllTickets(eventTicketReservations, currentEventId)
                            }
                        }
                        ?: DataModelMapper.toDomainEventsWithAllTickets(eventTicketReservations, currentEventId)
                } else {
                    DataModelMapper.toDomainEventsWithAllTickets(eventTicketReservations, null)
                }
            }
}
