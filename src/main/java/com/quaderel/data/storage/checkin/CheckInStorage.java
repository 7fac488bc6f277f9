/*
 * Links the check-in and check-out REST calls with the local Room check_in_users table. Each of
 * the seven remote methods builds the same three-step chain. It starts from the Single returned by
 * the REST manager, runs a per-method success callback that holds this storage, then maps the
 * response through a second callback before returning it. observeCheckInUsers reads the table
 * through the DAO and maps every emission twice. The composed callbacks and mappings run only once
 * a caller subscribes to the returned stream.
 */
package com.quaderel.data.storage.checkin;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import app.ixlebex.FunctionWrapper;

import com.quaderel.data.rest.RestDataRepository;

import app.checkin2.CheckInTicketReservationWithAgendaBody;
import app.checkin2.CheckInTicketReservationBody;
import app.checkin2.CheckInUserBody;
import app.checkin2.CheckInUserWithEventBody;
import app.checkin2.CheckOutAgendaSessionTicketDomainBody;
import app.checkin2.CheckOutEventTicketDomainBody;
import app.checkin2.LoadCheckInUsersDomainBody;

import app.database.checkin.CheckInUserDao;

import app.room.query.QueryTask;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import com.quaderel.domain.repository.CheckInDataSource;

import io.reactivex.Observable;

public final class CheckInStorage implements CheckInDataSource {
    public final RoomDB database;
    /**
     * Typed as the repository interface, but every remote method below casts it to RestApiManager,
     * so any other implementation makes those calls throw ClassCastException.
     */
    public final RestDataRepository restApi;
    /**
     * DAO behind observeCheckInUsers; Room's change tracking uses the DAO's own database handle,
     * not the database field.
     */
    public final CheckInUserDao dataSource;

    public CheckInStorage(RoomDB roomDB, RestDataRepository restDataRepository, CheckInUserDao checkInUserDao) {
        this.database = roomDB;
        this.restApi = restDataRepository;
        this.dataSource = checkInUserDao;
    }

    /**
     * Sends an agenda-session check-in built from a reservation-token body and returns the mapped
     * response. If the REST Single fails, neither callback runs and the error reaches the
     * subscriber unchanged.
     */
    public final Single checkInAgendaSessionTicketWithReservationToken(CheckInTicketReservationWithAgendaBody checkInTicketReservationWithAgendaBody) {
        Single checkInAgendaSessionTicketWithReservationToken = ((RestApiManager) this.restApi).checkInAgendaSessionTicketWithReservationToken(checkInTicketReservationWithAgendaBody);
        CheckInStorage$checkInAgendaSessionTicketWithReservationToken$1 function = new CheckInStorage$checkInAgendaSessionTicketWithReservationToken$1(this);
        FunctionWrapper mapper = new FunctionWrapper(21, function);
        // Despite the variable name, this is a doOnSuccess and not a flatMap. The callback's
        // return is discarded and the original response continues to the mapper, so the side
        // effect runs before mapping.
        Single flatMap = new SingleDoOnSuccess(checkInAgendaSessionTicketWithReservationToken, mapper);
        CheckInStorage$checkInAgendaSessionTicketWithReservationToken$2 function2 = new CheckInStorage$checkInAgendaSessionTicketWithReservationToken$2();
        FunctionWrapper mapper2 = new FunctionWrapper(22, function2);
        // If the second callback throws, the Single ends in that error even though the success
        // side effect has already run.
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Same chain as the reservation-token variant, starting from a CheckInUserWithEventBody
     * request instead.
     */
    public final Single checkInAgendaSessionTicketWithUuid(CheckInUserWithEventBody checkInUserWithEventBody) {
        Single checkInAgendaSessionTicketWithUuid = ((RestApiManager) this.restApi).checkInAgendaSessionTicketWithUuid(checkInUserWithEventBody);
        CheckInStorage$checkInAgendaSessionTicketWithUuid$1 function = new CheckInStorage$checkInAgendaSessionTicketWithUuid$1(this);
        FunctionWrapper mapper = new FunctionWrapper(9, function);
        Single flatMap = new SingleDoOnSuccess(checkInAgendaSessionTicketWithUuid, mapper);
        CheckInStorage$checkInAgendaSessionTicketWithUuid$2 function2 = new CheckInStorage$checkInAgendaSessionTicketWithUuid$2();
        FunctionWrapper mapper2 = new FunctionWrapper(10, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Event-level check-in by reservation token; same order: REST call, side effect holding this
     * storage, then mapping.
     */
    public final Single checkInEventTicketWithReservationToken(CheckInTicketReservationBody checkInTicketReservationBody) {
        Single checkInEventTicketWithReservationToken = ((RestApiManager) this.restApi).checkInEventTicketWithReservationToken(checkInTicketReservationBody);
        CheckInStorage$checkInEventTicketWithReservationToken$1 function = new CheckInStorage$checkInEventTicketWithReservationToken$1(this);
        FunctionWrapper mapper = new FunctionWrapper(7, function);
        Single flatMap = new SingleDoOnSuccess(checkInEventTicketWithReservationToken, mapper);
        CheckInStorage$checkInEventTicketWithReservationToken$2 function2 = new CheckInStorage$checkInEventTicketWithReservationToken$2();
        FunctionWrapper mapper2 = new FunctionWrapper(8, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Event-level counterpart of the UUID agenda check-in, with its own pair of callbacks.
     */
    public final Single checkInEventTicketWithUuid(CheckInUserBody checkInUserBody) {
        Single checkInEventTicketWithUuid = ((RestApiManager) this.restApi).checkInEventTicketWithUuid(checkInUserBody);
        CheckInStorage$checkInEventTicketWithUuid$1 function = new CheckInStorage$checkInEventTicketWithUuid$1(this);
        FunctionWrapper mapper = new FunctionWrapper(17, function);
        Single flatMap = new SingleDoOnSuccess(checkInEventTicketWithUuid, mapper);
        CheckInStorage$checkInEventTicketWithUuid$2 function2 = new CheckInStorage$checkInEventTicketWithUuid$2();
        FunctionWrapper mapper2 = new FunctionWrapper(18, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Check-out of an agenda-session ticket, composed exactly like the check-ins so failures skip
     * both callbacks.
     */
    public final Single checkOutAgendaSessionTicketWithUuid(CheckOutAgendaSessionTicketDomainBody checkOutAgendaSessionTicketDomainBody) {
        Single checkOutAgendaSessionTicketWithUuid = ((RestApiManager) this.restApi).checkOutAgendaSessionTicketWithUuid(checkOutAgendaSessionTicketDomainBody);
        CheckInStorage$checkOutAgendaSessionTicketWithUuid$1 function = new CheckInStorage$checkOutAgendaSessionTicketWithUuid$1(this);
        FunctionWrapper mapper = new FunctionWrapper(11, function);
        Single flatMap = new SingleDoOnSuccess(checkOutAgendaSessionTicketWithUuid, mapper);
        CheckInStorage$checkOutAgendaSessionTicketWithUuid$2 function2 = new CheckInStorage$checkOutAgendaSessionTicketWithUuid$2();
        FunctionWrapper mapper2 = new FunctionWrapper(12, function2);
        return new SingleMap(flatMap, mapper2);
    }

    public final Single checkOutEventTicketWithUuid(CheckOutEventTicketDomainBody checkOutEventTicketDomainBody) {
        Single checkOutEventTicketWithUuid = ((RestApiManager) this.restApi).checkOutEventTicketWithUuid(checkOutEventTicketDomainBody);
        CheckInStorage$checkOutEventTicketWithUuid$1 function = new CheckInStorage$checkOutEventTicketWithUuid$1(this);
        FunctionWrapper mapper = new FunctionWrapper(19, function);
        Single flatMap = new SingleDoOnSuccess(checkOutEventTicketWithUuid, mapper);
        // The mapper here is a shared singleton INSTANCE rather than a new object per call, so it
        // must not keep per-call state.
        CheckInStorage$checkOutEventTicketWithUuid$2 function2 = CheckInStorage$checkOutEventTicketWithUuid$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(20, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Fetches one page of check-in users remotely, then maps the response for the caller.
     */
    public final Single loadCheckInUsersPage(LoadCheckInUsersDomainBody loadCheckInUsersDomainBody) {
        Single loadCheckInUsersPage = ((RestApiManager) this.restApi).loadCheckInUsersPage(loadCheckInUsersDomainBody);
        // Unlike the check-in methods, this success callback also captures the request body, so
        // the side effect sees both the response and the request that produced it.
        CheckInStorage$loadCheckInUsersPage$1 function = new CheckInStorage$loadCheckInUsersPage$1(this, loadCheckInUsersDomainBody);
        FunctionWrapper mapper = new FunctionWrapper(15, function);
        Single flatMap = new SingleDoOnSuccess(loadCheckInUsersPage, mapper);
        CheckInStorage$loadCheckInUsersPage$2 function2 = CheckInStorage$loadCheckInUsersPage$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(16, function2);
        return new SingleMap(flatMap, mapper2);
    }

    /**
     * Streams the local check-in user list, emitting again each time the table changes, with each
     * result passed through two mappers.
     */
    public final Observable observeCheckInUsers() {
        CheckInUserDao checkInUserDao = this.dataSource;
        // Dereferencing the DAO here makes a null one fail with NullPointerException before any
        // query object is acquired.
        checkInUserDao.getClass();
        // createObservable emits on subscription and re-runs the query whenever Room invalidates
        // check_in_users; false means no transaction wraps it. acquire gets a count of 0 because
        // the SQL has no placeholders. Rows sort by last name, then first name, ignoring case, so
        // "adams" precedes "Baker" and equal last names fall back to first name.
        Observable observable = RxRoom.createObservable(checkInUserDao.database, false, new String[]{"check_in_users"}, new QueryTask(4, checkInUserDao, RoomSQLiteQuery.acquire("SELECT * from check_in_users ORDER BY `lastName` COLLATE NOCASE, `firstName` COLLATE NOCASE", 0)));
        CheckInStorage$observeCheckInUsers$1 function = new CheckInStorage$observeCheckInUsers$1();
        FunctionWrapper mapper = new FunctionWrapper(13, function);
        observable.getClass();
        // The first mapper applies to every emission, including each re-query after a table
        // change, and its output feeds the second mapper.
        Observable map = new ObservableMap(observable, mapper);
        CheckInStorage$observeCheckInUsers$2 function2 = new CheckInStorage$observeCheckInUsers$2();
        FunctionWrapper mapper2 = new FunctionWrapper(14, function2);
        return new ObservableMap(map, mapper2);
    }
}
