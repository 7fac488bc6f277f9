/*
 * Searches the reservations in memory. It takes the first list each repository stream emits, zips
 * the two lists, filters both by the query, and returns the result through the inherited toSingle
 * on the main-thread and IO schedulers.
 */
package ticketsusecase

import app.scheduling.IoSchedulerProvider
import app.tickets.ContactItem
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.TicketRepository
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import domain.base.ReactiveRequest
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import ticket2.TicketReservationSearchParams

/**
 * Searches the user's stored ticket reservations: those of the event and of its sessions whose
 * title contains the query, case ignored.
 */
class SearchTicketReservationsUseCase(
    private val _ticketRepository: TicketRepository,
    schedulersFacade: SchedulersFacade
) : ReactiveRequest(
    AndroidSchedulers.mainThread(),
    (schedulersFacade as IoSchedulerProvider).ioScheduler,
    2
) {

    @Suppress("UNCHECKED_CAST")
    operator fun invoke(params: TicketReservationSearchParams): Single<TicketReservationsSearchResult> {
        val query = params.searchQuery.orEmpty()
        // firstOrError takes only the first emitted list and fails if the stream completes without
        // one, so later database changes do not reach this search.
        val eventTickets =
            (_ticketRepository.observeEventTicketReservations() as Observable<List<ContactItem>>).firstOrError()
        val sessionTickets =
            (_ticketRepository.observeAgendaSessionTicketReservations() as Observable<List<AgendaSessionTicketReservationDomainModel>>)
                .firstOrError()
        // zip emits once both lists arrive and fails if either fails. Event rows whose
        // eventTicketReservation is null are dropped by mapNotNull before the title filter.
        return toSingle(
            Single.zip(eventTickets, sessionTickets, BiFunction { events: List<ContactItem>, sessions: List<AgendaSessionTicketReservationDomainModel> ->
                TicketReservationsSearchResult(
                    events.mapNotNull { it.eventTicketReservation }
                        .filter { it.title.contains(query, ignoreCase = true) },
                    sessions.filter { it.title.contains(query, ignoreCase = true) }
                )
            })
        ) as Single<TicketReservationsSearchResult>
    }
}
