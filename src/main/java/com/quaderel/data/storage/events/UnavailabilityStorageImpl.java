/*
 * Handles event unavailability by first reading an event row from the local Room database and
 * turning it into the event's days. Those days are then used to load or send unavailability.
 * getEventDaysSingle is the shared first step for loading and sending. observeUnavailability
 * repeats the same query with its own mappers. Sending chains a request, an action run on success
 * and a final map, so the action is skipped when the send fails.
 */
package com.quaderel.data.storage.events;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;

import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.component.EventQueryTask;
import app.data.component.UnavailabilityDao;

import app.event.domain.EventIdDomainBody;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.domain.storage.StorageRepository;
import com.quaderel.domain.repository.UnavailabilityRepository;

import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.event.sync.MappingFunction;
import app.event.sync.SwitchingFunctionConsumer;

import kn.UnavailabilityDomainBody;

public final class UnavailabilityStorageImpl implements UnavailabilityRepository {

    public final EventDayDao componentDao;

    public final EventDao eventDao;

    public final RoomDB database;

    public final StorageRepository unavailabilityApi;

    public final UnavailabilityDao unavailabilityDao;

    public final RestDataRepository settingsStore;

    /**
     * The RestDataRepository argument is kept in settingsStore, and the StorageRepository argument
     * in unavailabilityApi.
     */
    public UnavailabilityStorageImpl(RoomDB roomDB, RestDataRepository restDataRepository, EventDayDao eventDayDao, EventDao eventDao, UnavailabilityDao unavailabilityDao, StorageRepository unavailabilityRepository) {
        this.database = roomDB;
        this.settingsStore = restDataRepository;
        this.componentDao = eventDayDao;
        this.eventDao = eventDao;
        this.unavailabilityDao = unavailabilityDao;
        this.unavailabilityApi = unavailabilityRepository;
    }

    /**
     * Passes the row result through EventDaysFirstEventSelector, then through
     * EventToEventDaysMapper, which also gets eventId.
     */
    public final Single getEventDaysSingle(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, eventId);
        Single event = RxRoom.createSingle(new EventQueryTask(this.eventDao, query, 3));
        Single eventDays = new SingleMap(event, new MappingFunction(0, EventDaysFirstEventSelector.INSTANCE));
        return new SingleMap(eventDays, new MappingFunction(1, new EventToEventDaysMapper(eventId)));
    }

    public final Single loadUnavailability(EventIdDomainBody domainBody) {
        // Throws NullPointerException naming domainBody when it is null.
        Intrinsics.checkNotNullParameter(domainBody, "domainBody");
        Single eventDays = getEventDaysSingle(domainBody.eventId);
        // SingleFlatMap subscribes to the loader's Single only after the days are read, so a
        // failed local read stops the load.
        return new SingleFlatMap(eventDays, new MappingFunction(2, new UnavailabilityEventDaysLoader(this, domainBody)));
    }

    public final Single sendUnavailability(UnavailabilityDomainBody unavailabilityDomainBody) {
        Single eventDays = getEventDaysSingle(unavailabilityDomainBody.eventId);
        // The sender runs only once the days are read. Its Single's result flows on to the save
        // step.
        Single prepared = new SingleFlatMap(eventDays, new SwitchingFunctionConsumer(27, new UnavailabilitySender(this, unavailabilityDomainBody)));
        // The save action runs before the final map. If it throws, the caller gets that error.
        Single sent = new SingleDoOnSuccess(prepared, new SwitchingFunctionConsumer(28, new UnavailabilitySendSaver(this, unavailabilityDomainBody)));
        // The caller's value comes from UnavailabilityInsertAlwaysTrue, not directly from the send
        // result.
        return new SingleMap(sent, new SwitchingFunctionConsumer(29, UnavailabilityInsertAlwaysTrue.INSTANCE));
    }

    /**
     * Observables
     */

    public final SingleFlatMapObservable observeUnavailability(EventIdDomainBody domainBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, domainBody.eventId);
        // The event is read once; later changes to events do not re-run this Single, so updates
        // can come only from the inner Observable.
        Single event = RxRoom.createSingle(new EventQueryTask(this.eventDao, query, 3));
        Single eventDays = new SingleMap(event, new SwitchingFunctionConsumer(25, ObserveFirstEventSelector.INSTANCE));
        // SingleFlatMapObservable passes on the inner Observable's items, errors and completion.
        // An error in the event read ends the stream before any items.
        return new SingleFlatMapObservable(eventDays, new SwitchingFunctionConsumer(26, new UnavailabilityEventObservable(this, domainBody)));
    }

}
