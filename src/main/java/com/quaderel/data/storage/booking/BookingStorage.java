/*
 * Exposes booking reservations and session slots to the domain layer by combining REST calls with
 * Room reads of the booking_reservations table. Create and cancel call the API, run a success side
 * effect built from this storage, and then map the response. loadReservations instead does its
 * post-processing inside a single map step. Reads observe Room queries filtered by component or
 * event and by status, and re-emit whenever a watched table changes. Available slots are fetched
 * through slotApi and only mapped, with no Room query.
 */
package com.quaderel.data.storage.booking;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.booking.requests.CancelBookingReservationDomainBody;
import app.booking.requests.CreateBookingReservationDomainBody;
import app.booking.requests.LoadBookingReservationsDomainBody;

import app.booking.dao.BookingReservationDao;
import app.booking.dao.BookingReservationQuery;

import app.callbacks.IndexedActionMapper;
import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import eventcomponents.EventComponentDomainBody;

import app.ixlebex.FunctionWrapper;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;

import com.quaderel.domain.repository.BookingRepository;

import app.rest.repositories.RestDomainRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class BookingStorage implements BookingRepository {
    public final RoomDB database;
    /**
     * Cast to RestApiManager at every call, so the injected RestDataRepository must be a
     * RestApiManager or those calls throw ClassCastException.
     */
    public final RestDataRepository api;
    /**
     * Used only for available-slot lookups. Like api, it is cast to RestApiManager, so another
     * RestDomainRepository implementation would fail there.
     */
    public final RestDomainRepository slotApi;
    /**
     * Source of the query callables and of the database whose invalidation tracker drives the
     * observed streams.
     */
    public final BookingReservationDao reservationDao;

    public BookingStorage(RoomDB roomDB, RestDataRepository restDataRepository, RestDomainRepository restDomainRepository, BookingReservationDao bookingReservationDao) {
        this.database = roomDB;
        this.api = restDataRepository;
        this.slotApi = restDomainRepository;
        this.reservationDao = bookingReservationDao;
    }

    @Override // repositories.BookingRepository
    public Single cancelReservation(CancelBookingReservationDomainBody cancelBookingReservationDomainBody) {
        // Cancel hands both this storage and the request body to its success side effect, whereas
        // create hands over only the storage. The side effect runs before the map, and an
        // exception in it turns the result into an error.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).cancelBookingReservation(cancelBookingReservationDomainBody), new FunctionWrapper(5, new BookingStorage$cancelReservation$1(this, cancelBookingReservationDomainBody))), new FunctionWrapper(6, BookingStorage$cancelReservation$2.INSTANCE));
    }

    @Override // repositories.BookingRepository
    public Single createReservation(CreateBookingReservationDomainBody createBookingReservationDomainBody) {
        // The side effect receives only this storage and the server response, so any local work it
        // does can only draw on those, not on the request.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).createBookingReservation(createBookingReservationDomainBody), new FunctionWrapper(3, new BookingStorage$createReservation$1(this))), new FunctionWrapper(4, new BookingStorage$createReservation$2()));
    }

    @Override // repositories.BookingRepository
    public Single getAvailableSessionSlots(EventComponentDomainBody eventComponentDomainBody) {
        return new SingleMap(((RestApiManager) this.slotApi).getAvailableBookingSlots(eventComponentDomainBody), new FunctionWrapper(0, new BookingStorage$getAvailableSessionSlots$1()));
    }

    @Override // repositories.BookingRepository
    public Single loadReservations(LoadBookingReservationsDomainBody loadBookingReservationsDomainBody) {
        // There is no doOnSuccess step here. The map function itself gets this storage and the
        // request, so any local work happens while mapping, and a failure there becomes an error
        // of the returned Single.
        return new SingleMap(((RestApiManager) this.api).loadBookingReservations(loadBookingReservationsDomainBody), new FunctionWrapper(7, new BookingStorage$loadReservations$1(this, loadBookingReservationsDomainBody)));
    }

    @Override // repositories.BookingRepository
    public Observable observeAcceptedReservations(EventComponentDomainBody eventComponentDomainBody) {
        // Selects accepted reservations for one component, earliest time_start first.
        // inTransaction true makes Room run each re-query inside a transaction.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSQLiteQuery.bindLong(1, eventComponentDomainBody.componentId);
        Observable reservations = RxRoom.createObservable(this.reservationDao.database, true, new String[]{"booking_reservations"}, new BookingReservationQuery(this.reservationDao, roomSQLiteQuery, 1));
        // The two map stages run in sequence, so BookingStorage$observeAcceptedReservations$2 sees
        // the output of $1, not the raw rows.
        return new ObservableMap(new ObservableMap(reservations, new FunctionWrapper(1, new BookingStorage$observeAcceptedReservations$1())), new FunctionWrapper(2, new BookingStorage$observeAcceptedReservations$2()));
    }

    @Override // repositories.BookingRepository
    public Observable observeAcceptedReservationsFromEvent(EventComponentDomainBody eventComponentDomainBody) {
        // The LEFT JOIN acts as an inner join here, because the WHERE on components.eventId drops
        // reservations with no matching component row. components is in the watched list, so
        // moving a component to another event also re-emits.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations LEFT JOIN components ON components.component_id = booking_reservations.component_id WHERE components.eventId = ? AND status = 'accepted' ORDER BY time_start ASC", 1);
        roomSQLiteQuery.bindLong(1, eventComponentDomainBody.eventId);
        Observable reservations = RxRoom.createObservable(this.reservationDao.database, true, new String[]{"booking_reservations", "components"}, new BookingReservationQuery(this.reservationDao, roomSQLiteQuery, 0));
        return new ObservableMap(reservations, new FunctionWrapper(8, new BookingStorage$observeAcceptedReservationsFromEvent$1()));
    }

    @Override // repositories.BookingRepository
    public Observable observePendingReservations(EventComponentDomainBody eventComponentDomainBody) {
        // Selects everything not 'accepted' for the component. ORDER BY status DESC sorts the
        // status text in reverse, so 'pending' rows would come before 'declined' rows, and within
        // one status the earliest time_start comes first.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status != 'accepted' ORDER BY status DESC, time_start ASC           ", 1);
        roomSQLiteQuery.bindLong(1, eventComponentDomainBody.componentId);
        Observable reservations = RxRoom.createObservable(this.reservationDao.database, true, new String[]{"booking_reservations"}, new BookingReservationQuery(this.reservationDao, roomSQLiteQuery, 2));
        // This is the only stream in this class mapped through IndexedActionMapper rather than
        // FunctionWrapper.
        return new ObservableMap(reservations, new IndexedActionMapper(29, new BookingStorage$observePendingReservations$1()));
    }
}
