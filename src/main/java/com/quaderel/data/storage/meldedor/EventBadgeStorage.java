/*
 * Serves event badge configurations for one event id, from the local event_badge_configs table or
 * from the REST layer. getEventBadgeConfig reads the table once, while observeEventBadgeConfig
 * re-reads it whenever the table changes. loadEventBadgeConfig fetches remotely, runs a success
 * callback holding this storage and the request, then maps the response. Both local reads bind the
 * same eventId into an identical query.
 */
package com.quaderel.data.storage.meldedor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import app.ixlebex.FunctionWrapper;

import com.quaderel.data.rest.RestDataRepository;

import app.database.checkin.EventBadgeConfigDao;
import app.database.checkin.EventBadgeConfigQuery;

import app.event.domain.EventIdDomainBody;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import preferences.PrinterSharedPreferencesRepository;

import com.quaderel.domain.repository.EventBadgeDataSource;

import io.reactivex.Observable;

public final class EventBadgeStorage implements EventBadgeDataSource {
    public final RoomDB database;
    public final PrinterSharedPreferencesRepository eventBadgeApi;
    public final RestDataRepository restApi;
    /**
     * DAO used by both local reads; its own database handle drives Room's invalidation tracking.
     */
    public final EventBadgeConfigDao dataSource;

    public EventBadgeStorage(RoomDB roomDB, EventBadgeConfigDao eventBadgeConfigDao, RestDataRepository restDataRepository, PrinterSharedPreferencesRepository eventBadgeApi) {
        this.database = roomDB;
        this.eventBadgeApi = eventBadgeApi;
        this.restApi = restDataRepository;
        this.dataSource = eventBadgeConfigDao;
    }

    public final Single getEventBadgeConfig(EventIdDomainBody eventIdDomainBody) {
        EventBadgeConfigDao eventBadgeConfigDao = this.dataSource;
        eventBadgeConfigDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        // Bind indices are 1-based, so 1 fills the only placeholder; an eventId of 42 selects rows
        // whose eventId is 42.
        acquire.bindLong(1, eventIdDomainBody.eventId);
        EventBadgeConfigQuery eventBadgeConfigQuery = new EventBadgeConfigQuery(eventBadgeConfigDao, acquire, 1);
        // createSingle runs the query on subscription and emits one result; if the callable yields
        // null, Room signals EmptyResultSetException instead of emitting.
        Single createSingle = RxRoom.createSingle(eventBadgeConfigQuery);
        EventBadgeStorage$getEventBadgeConfig$1 function = new EventBadgeStorage$getEventBadgeConfig$1();
        FunctionWrapper mapper = new FunctionWrapper(26, function);
        createSingle.getClass();
        return new SingleMap(createSingle, mapper);
    }

    /**
     * Remote fetch: restApi must be a RestApiManager for the cast to succeed. On success the
     * callback receives this storage and the request body before the shared INSTANCE mapper
     * converts the response; a failed request skips both.
     */
    public final Single loadEventBadgeConfig(EventIdDomainBody eventIdDomainBody) {
        Single eventBadgeConfig = ((RestApiManager) this.restApi).getEventBadgeConfig(eventIdDomainBody);
        EventBadgeStorage$loadEventBadgeConfig$1 function = new EventBadgeStorage$loadEventBadgeConfig$1(this, eventIdDomainBody);
        FunctionWrapper mapper = new FunctionWrapper(23, function);
        Single flatMap = new SingleDoOnSuccess(eventBadgeConfig, mapper);
        EventBadgeStorage$loadEventBadgeConfig$2 function2 = EventBadgeStorage$loadEventBadgeConfig$2.INSTANCE;
        FunctionWrapper mapper2 = new FunctionWrapper(24, function2);
        return new SingleMap(flatMap, mapper2);
    }

    public final Observable observeEventBadgeConfig(EventIdDomainBody eventIdDomainBody) {
        EventBadgeConfigDao eventBadgeConfigDao = this.dataSource;
        eventBadgeConfigDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from event_badge_configs WHERE eventId=?", 1);
        acquire.bindLong(1, eventIdDomainBody.eventId);
        // Unlike getEventBadgeConfig, this stream watches event_badge_configs and re-runs the
        // bound query on every change to that table. Each result then goes through the mapper.
        Observable observable = RxRoom.createObservable(eventBadgeConfigDao.database, false, new String[]{"event_badge_configs"}, new EventBadgeConfigQuery(eventBadgeConfigDao, acquire, 0));
        EventBadgeStorage$observeEventBadgeConfig$1 function = new EventBadgeStorage$observeEventBadgeConfig$1();
        FunctionWrapper mapper = new FunctionWrapper(25, function);
        observable.getClass();
        return new ObservableMap(observable, mapper);
    }
}
