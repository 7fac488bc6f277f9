/*
 * Serves event data to the domain layer from two sources, REST calls and the local Room database.
 * Each remote method gets a Single from the REST manager and hands the response to a sync action.
 * It then maps the response to the value the caller receives. For all remote methods except
 * loadUserTags, the sync action runs before the caller gets that value. The local methods build a
 * parameterised SQL query at call time but run it through RxRoom only on subscription. The observe
 * methods return Observables that emit again when their Room tables change.
 */
package com.quaderel.data.storage.events;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.ComponentIdDomainBody;

import app.data.component.ComponentDao;
import app.data.component.ComponentQueryCallable;
import app.data.component.EventDao;
import app.data.component.EventDayDao;
import app.data.component.EventQueryTask;

import app.event.domain.EventIdDomainBody;
import app.event.domain.LoadEventDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.observable.ObservableMap;

import app.room.query.QueryTask;

import com.quaderel.domain.repository.EventsRepository;

import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.internal.operators.single.SingleDoAfterSuccess;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.event.sync.SwitchingFunctionConsumer;

import event.tags.domain.LoadEventUserTagsDomainBody;
import event.tags.domain.ObserveUserTagsDomainBody;

import app.attendee.dao.UserTagDao;

public final class EventsStorageImpl implements EventsRepository {

    public final ComponentDao componentDao;

    public final EventDao eventDao;

    public final EventDayDao attendeeDao;

    public final RoomDB database;

    public final RestDataRepository restApi;

    public final UserTagDao userTagDao;

    /**
     * The EventDayDao argument is kept in the field attendeeDao.
     */
    public EventsStorageImpl(RoomDB roomDB, ComponentDao componentDao, EventDao eventDao, EventDayDao eventDayDao, UserTagDao userTagDao, RestDataRepository restApiManager) {
        this.database = roomDB;
        this.componentDao = componentDao;
        this.eventDao = eventDao;
        this.userTagDao = userTagDao;
        this.attendeeDao = eventDayDao;
        this.restApi = restApiManager;
    }

    /**
     * Rest APIs
     */

    public final Single loadMyEvents() {
        // restApi must be a RestApiManager at runtime; the cast throws ClassCastException
        // otherwise, here and in each remote method below.
        Single myEvents = ((RestApiManager) this.restApi).myEvents();
        // SingleDoOnSuccess runs the sync action with the response before the map below sees it.
        // If the request fails, the action is skipped. If the action throws, the returned Single
        // emits that error instead of a value.
        Single stored = new SingleDoOnSuccess(myEvents, new SwitchingFunctionConsumer(13, new LoadMyEventsSync(this)));
        return new SingleMap(stored, new SwitchingFunctionConsumer(14, LoadMyEventIdsMapper.INSTANCE));
    }

    public final Single leaveEvent(EventIdDomainBody domainBody) {
        Single left = ((RestApiManager) this.restApi).leaveEvent(domainBody.eventId);
        // The delete action gets the same domainBody and runs only after the leave request
        // succeeds. A failed request therefore never reaches it.
        Single stored = new SingleDoOnSuccess(left, new SwitchingFunctionConsumer(19, new LeaveEventDeleteAction(this, domainBody)));
        return new SingleMap(stored, new SwitchingFunctionConsumer(20, LeaveEventResultMapper.INSTANCE));
    }

    public final Single loadEventDays(EventIdDomainBody domainBody) {
        Single eventDays = ((RestApiManager) this.restApi).attendeeDays(domainBody);
        // The sync action is given the request body as well as the response, so it knows which
        // event the days belong to.
        Single stored = new SingleDoOnSuccess(eventDays, new SwitchingFunctionConsumer(6, new LoadEventDaysSync(this, domainBody)));
        return new SingleMap(stored, new SwitchingFunctionConsumer(7, LoadEventDaysResultMapper.INSTANCE));
    }

    public final Single loadEventWithComponents(LoadEventDomainBody domainBody) {
        RestApiManager restApiManager = (RestApiManager) this.restApi;
        int eventId = domainBody.eventId;
        // Fetches the event and its components together
        Single zipped = Single.zip(restApiManager.getEvent(eventId), restApiManager.getEventComponents(eventId), LoadEventWithComponentsZipper.INSTANCE);
        // Single.zip subscribes to both requests and combines their results with the zipper once
        // both succeed. If either fails, the zipped Single errors and the sync step is never
        // reached.
        Single stored = new SingleDoOnSuccess(zipped, new SwitchingFunctionConsumer(9, new LoadEventWithComponentsSync(domainBody, this)));
        return new SingleMap(stored, new SwitchingFunctionConsumer(10, new LoadEventWithComponentsMapper()));
    }

    public final Single loadUserTags(LoadEventUserTagsDomainBody tagsRequest) {
        Single userTags = ((RestApiManager) this.restApi).userTags(tagsRequest);
        // SingleDoAfterSuccess works differently from the other remote methods. It runs the sync
        // action after the mapped value has gone downstream, so the subscriber can see the tags
        // before the action runs. An exception thrown by the action goes to RxJavaPlugins.onError
        // rather than to the caller.
        Single stored = new SingleDoAfterSuccess(userTags, new SwitchingFunctionConsumer(15, new LoadUserTagsSync(this, tagsRequest)));
        return new SingleMap(stored, new SwitchingFunctionConsumer(16, LoadUserTagsMapper.INSTANCE));
    }

    /**
     * Local DB
     */

    public final Single getLocalAttendeeComponents(EventIdDomainBody domainBody) {
        // acquire takes the SQL and the number of ? placeholders, here 1; bindLong then fills
        // placeholder 1. The backticks quote order because it is an SQL keyword.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='AttendeesComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, domainBody.eventId);
        // RxRoom.createSingle defers the query to subscription, so building this Single does no
        // database work.
        Single components = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 0));
        return new SingleMap(components, new SwitchingFunctionConsumer(4, new GetLocalAttendeeComponentsMapper()));
    }

    public final Single getLocalPelraVanComponents(int eventId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='PelraVanComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, eventId);
        Single components = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 7));
        return new SingleMap(components, new SwitchingFunctionConsumer(21, new GetLocalPelraVanComponentsMapper()));
    }

    public final Single getLocalComponent(ComponentIdDomainBody domainBody) {
        // LIMIT 1 yields at most the one component whose id matches.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE component_id=? LIMIT 1", 1);
        query.bindLong(1, domainBody.componentId);
        Single component = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 4));
        return new SingleMap(component, new SwitchingFunctionConsumer(18, GetLocalComponentMapper.INSTANCE));
    }

    public final Single getLocalEventWithComponents(EventIdDomainBody domainBody) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE event_id=?", 1);
        query.bindLong(1, domainBody.eventId);
        // Reads from the events table by event_id; the mapper turns that result into the event
        // with its components.
        Single event = RxRoom.createSingle(new EventQueryTask(this.eventDao, query, 4));
        return new SingleMap(event, new SwitchingFunctionConsumer(8, GetLocalEventWithComponentsMapper.INSTANCE));
    }

    public final Single getLocalTormeTorComponents(EventIdDomainBody domainBody) {
        // This component query has no ORDER BY, so rows come in whatever order SQLite returns
        // them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='TormeTorComponent'", 1);
        query.bindLong(1, domainBody.eventId);
        Single components = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 3));
        return new SingleMap(components, new SwitchingFunctionConsumer(12, new GetLocalTormeTorComponentsMapper()));
    }

    public final Single getLocalPartnerComponents(EventIdDomainBody domainBody) {
        // Throws NullPointerException naming domainBody when it is null, before any query is
        // built.
        Intrinsics.checkNotNullParameter(domainBody, "domainBody");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='PartnerComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, domainBody.eventId);
        Single components = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 8));
        return new SingleMap(components, new SwitchingFunctionConsumer(23, new GetLocalPartnerComponentsMapper()));
    }

    public final Single getLocalResourceComponents(EventIdDomainBody domainBody) {
        // Same null check as above; it fails before the query is acquired.
        Intrinsics.checkNotNullParameter(domainBody, "domainBody");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM components WHERE eventId=? AND componentName='WwwResourcesComponent' ORDER BY components.`order`",
                1);
        query.bindLong(1, domainBody.eventId);
        Single components = RxRoom.createSingle(new ComponentQueryCallable(this.componentDao, query, 1));
        return new SingleMap(components, new SwitchingFunctionConsumer(24, new GetLocalResourceComponentsMapper()));
    }

    public final Single getMyEvents() {
        // No placeholders, so the argument count is 0. Events come newest start timestamp first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY startDateTimestamp DESC", 0);
        Single events = RxRoom.createSingle(new EventQueryTask(this.eventDao, query, 2));
        return new SingleMap(events, new SwitchingFunctionConsumer(22, new GetMyEventsMapper()));
    }

    /**
     * Observables
     */

    public final Observable observeEventWithComponents(EventIdDomainBody domainBody) {
        // The DAO supplies the live stream; each emission is mapped to the domain form.
        Observable event = this.eventDao.observeEvent(domainBody.eventId);
        return new ObservableMap(event, new SwitchingFunctionConsumer(17, new ObserveEventWithComponentsMapper()));
    }

    public final Observable observeMyEvents() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events ORDER BY startDateTimestamp DESC", 0);
        // Room re-runs the task and emits a new result whenever the events table is invalidated.
        String[] tables = {"events"};
        EventQueryTask task = new EventQueryTask(this.eventDao, query, 1);
        // false means the query does not run inside a transaction; __db is the database this DAO
        // belongs to.
        Observable events = RxRoom.createObservable(this.eventDao.__db, false, tables, task);
        return new ObservableMap(events, new SwitchingFunctionConsumer(5, new ObserveMyEventsMapper()));
    }

    public final Observable observeUserTags(ObserveUserTagsDomainBody tagsRequest) {
        // Filters tags to one event, though any write to user_tags triggers a re-run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_tags.* FROM user_tags WHERE eventId=?", 1);
        query.bindLong(1, tagsRequest.eventId);
        // Only changes to user_tags make this Observable emit again.
        String[] tables = {"user_tags"};
        QueryTask callable = new QueryTask(27, this.userTagDao, query);
        Observable userTags = RxRoom.createObservable(this.userTagDao.database, false, tables, callable);
        return new ObservableMap(userTags, new SwitchingFunctionConsumer(11, ObserveUserTagsMapper.INSTANCE));
    }

}
