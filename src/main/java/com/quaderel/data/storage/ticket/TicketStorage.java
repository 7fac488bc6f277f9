/*
 * Exposes ticket data from two sources: a one-shot server fetch of the user's tickets, and two
 * live Room queries over reservation tables. The fetch hands each successful response to a
 * callback before it is mapped, and each live query re-emits whenever a watched table changes.
 * Every method only builds and returns an RxJava chain, so no network or database work runs until
 * a caller subscribes, and each new subscription repeats that work. Every raw result passes
 * through a mapping step before it leaves the class.
 */
package com.quaderel.data.storage.ticket;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.data.component.EventDao;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Observable;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.TicketRepository;

import rx.functions.FunctionAdapter;

import app.agenda.dao.AgendaSessionTicketReservationDao;
import app.agenda.dao.AgendaSessionTicketReservationQuery;
import app.agenda.dao.EventTicketReservationCallable;
import app.agenda.dao.EventAddonDaoImpl;

public final class TicketStorage implements TicketRepository {
    public final RoomDB database;
    public final StorageRepository mapper;
    public final EventDao apiService;
    public final EventAddonDaoImpl eventTicketDao;
    public final AgendaSessionTicketReservationDao agendaTicketDao;
    /**
     * Typed by its fully qualified name because its simple name clashes with the imported
     * EventAddonDaoImpl held in eventTicketDao.
     */
    public final app.database.ticket.EventAddonDaoImpl ticketMapper;
    public final RestDataRepository restApi;

    public TicketStorage(RoomDB roomDB, StorageRepository mapper, EventDao apiService,
                         EventAddonDaoImpl eventTicketDao,
                         AgendaSessionTicketReservationDao agendaTicketDao,
                         app.database.ticket.EventAddonDaoImpl ticketMapper,
                         RestDataRepository restApi) {
        this.database = roomDB;
        this.mapper = mapper;
        this.apiService = apiService;
        this.eventTicketDao = eventTicketDao;
        this.agendaTicketDao = agendaTicketDao;
        this.ticketMapper = ticketMapper;
        this.restApi = restApi;
    }

    public final Single loadUserTickets() {
        Single userTickets = ((RestApiManager) restApi).getUserTickets();
        TicketStorage$loadUserTickets$1 persistTickets = new TicketStorage$loadUserTickets$1(this);
        FunctionAdapter persistAdapter = new FunctionAdapter(21, persistTickets);
        // doOnSuccess runs the callback before the value moves on to the map below, so it has
        // finished by the time the subscriber sees a result. If it throws, the subscriber gets
        // that error instead of a value.
        Single persisted = new SingleDoOnSuccess(userTickets, persistAdapter);
        TicketStorage$loadUserTickets$2 toResult = TicketStorage$loadUserTickets$2.INSTANCE;
        FunctionAdapter resultAdapter = new FunctionAdapter(22, toResult);
        return new SingleMap(persisted, resultAdapter);
    }

    public final Observable observeAgendaSessionTicketReservations() {
        // The statement has no placeholders, so the query is acquired with zero bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_ticket_reservations", 0);
        String[] tables = {"agenda_session_ticket_reservations"};
        AgendaSessionTicketReservationQuery callable = new AgendaSessionTicketReservationQuery(agendaTicketDao, query, 0);
        // Room runs the callable again and emits a fresh full result each time the listed table is
        // invalidated. The false argument means the read is not wrapped in a transaction.
        Observable reservations = RxRoom.createObservable(agendaTicketDao.database, false, tables, callable);
        TicketStorage$observeAgendaSessionTicketReservations$1 mapReservations = new TicketStorage$observeAgendaSessionTicketReservations$1();
        FunctionAdapter mapAdapter = new FunctionAdapter(20, mapReservations);
        return new ObservableMap(reservations, mapAdapter);
    }

    public final Observable observeEventTicketReservations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM event_ticket_reservations", 0);
        // event_addons is watched as well, though the SQL names only event_ticket_reservations, so
        // writes to either table cause a new emission.
        String[] tables = {"event_addons", "event_ticket_reservations"};
        EventTicketReservationCallable callable = new EventTicketReservationCallable(eventTicketDao, query, 0);
        Observable reservations = RxRoom.createObservable(eventTicketDao.database, false, tables, callable);
        TicketStorage$observeEventTicketReservations$1 mapReservations = new TicketStorage$observeEventTicketReservations$1(this);
        FunctionAdapter mapAdapter = new FunctionAdapter(19, mapReservations);
        return new ObservableMap(reservations, mapAdapter);
    }
}
