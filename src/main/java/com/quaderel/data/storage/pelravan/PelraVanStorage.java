/*
 * Backs the business matching repository: meetings, meeting sessions and meeting filters, read
 * from Room and sent through REST calls. Every API call except loadMeetings follows one shape: the
 * API Single, then a success side effect built from this storage, then a map to the domain result.
 * loadMeetings folds its local work into the map instead. Three observed reads combine an event
 * stream from eventDao with a Room query stream through combineLatest, so they emit nothing until
 * both sources have produced a value. Filters are read per component or per event, depending on
 * whether a component id is supplied.
 */
package com.quaderel.data.storage.pelravan;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.quaderel.data.rest.RestDataRepository;

import combiners.IndexedBiFunction;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import app.data.component.EventDao;
import app.data.component.EventDayDao;

import app.syveno.LoadPelraVanFiltersInput;
import app.syveno.ObservePelraVanFiltersInput;
import app.syveno.SavePelraVanFiltersInput;

import app.ixlebex.FunctionWrapper;

import io.reactivex.internal.operators.single.SingleMap;

import app.pelravan.AcceptPelraVanMeetingDomainBody;
import app.pelravan.CreatePelraVanMeetingDomainBody;
import app.pelravan.DeletePelraVanMeetingDomainBody;
import app.pelravan.GetPelraVanComponentForMeetingDomainBody;
import app.pelravan.LoadPelraVanMeetingSessionsDomainBody;
import app.pelravan.LoadPelraVanMeetingsDomainBody;
import app.pelravan.ObservePelraVanMeetingsDomainBody;
import app.pelravan.ObserveEventDaysWithBMSessionsDomainBody;
import app.pelravan.RejectPelraVanMeetingDomainBody;
import app.pelravan.ReschedulePelraVanMeetingDomainBody;

import app.pelravan.dao.PelraVanCallable;
import app.pelravan.dao.PelraVanFilterGroupComponentJoinDao;
import app.pelravan.dao.PelraVanFilterGroupDao;
import app.pelravan.dao.PelraVanFilterTagDao;
import app.pelravan.dao.PelraVanMeetingDao;
import app.pelravan.dao.FilterGroupQueryCallable;
import app.pelravan.dao.MeetingSessionDaoImpl;
import app.pelravan.dao.MeetingSessionQuery;

import app.ixlebex.PelraVanDayGrouper;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.quaderel.domain.repository.BusinessMatchingRepository;
import com.quaderel.domain.storage.StorageRepository;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import app.attendee.dao.UserDao;

public final class PelraVanStorage implements BusinessMatchingRepository {
    public final RoomDB database;
    public final UserDao userDao;
    public final MeetingSessionDaoImpl sessionDao;
    /**
     * Its __db is the database watched by every meeting stream, and its callables also serve the
     * one-shot component lookup.
     */
    public final PelraVanMeetingDao meetingDao;
    public final EventDao eventDao;
    /**
     * Cast to RestApiManager at each call, so the injected RestDataRepository must be a
     * RestApiManager or those calls throw ClassCastException.
     */
    public final RestDataRepository api;
    public final StorageRepository storageRepository;
    public final PelraVanFilterGroupDao filterDao;
    public final PelraVanFilterTagDao filterTagDao;
    public final PelraVanFilterGroupComponentJoinDao filterGroupComponentJoinDao;

    public PelraVanStorage(RoomDB roomDB, PelraVanFilterGroupComponentJoinDao pelraVanFilterGroupComponentJoinDao, PelraVanFilterGroupDao pelraVanFilterGroupDao, PelraVanFilterTagDao pelraVanFilterTagDao, PelraVanMeetingDao pelraVanMeetingDao, MeetingSessionDaoImpl meetingSessionDaoImpl, EventDao eventDao, EventDayDao eventDayDao, UserDao userDao, RestDataRepository restDataRepository, StorageRepository storageRepository) {
        this.database = roomDB;
        this.userDao = userDao;
        this.sessionDao = meetingSessionDaoImpl;
        this.meetingDao = pelraVanMeetingDao;
        this.eventDao = eventDao;
        this.api = restDataRepository;
        this.storageRepository = storageRepository;
        this.filterDao = pelraVanFilterGroupDao;
        this.filterTagDao = pelraVanFilterTagDao;
        this.filterGroupComponentJoinDao = pelraVanFilterGroupComponentJoinDao;
    }

    @Override // repositories.BusinessMatchingRepository
    public Single acceptMeeting(AcceptPelraVanMeetingDomainBody acceptPelraVanMeetingDomainBody) {
        // The accept side effect receives only this storage and the server response. The request
        // body is not passed, unlike in deleteMeeting.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).acceptMeeting(acceptPelraVanMeetingDomainBody), new FunctionWrapper(22, new PelraVanStorage$acceptMeeting$1(this))), new FunctionWrapper(23, PelraVanStorage$acceptMeeting$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single createMeeting(CreatePelraVanMeetingDomainBody createPelraVanMeetingDomainBody) {
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).createMeeting(createPelraVanMeetingDomainBody), new FunctionWrapper(11, new PelraVanStorage$createMeeting$1(this))), new FunctionWrapper(12, PelraVanStorage$createMeeting$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single deleteMeeting(DeletePelraVanMeetingDomainBody deletePelraVanMeetingDomainBody) {
        // deleteMeeting, loadFilters, loadSessions and saveFilters give their side effect the
        // request as well as this storage. The other API calls pass only the storage.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).deleteMeeting(deletePelraVanMeetingDomainBody), new FunctionWrapper(24, new PelraVanStorage$deleteMeeting$1(this, deletePelraVanMeetingDomainBody))), new FunctionWrapper(25, PelraVanStorage$deleteMeeting$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single getComponentForMeeting(GetPelraVanComponentForMeetingDomainBody getPelraVanComponentForMeetingDomainBody) {
        // The LEFT JOIN goes from the meeting to its component, and LIMIT 1 keeps a single row
        // even if the join matches several. A meeting with no component row still yields a row
        // whose component columns are NULL, while an unknown meeting id yields no row at all.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT components.* FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE meeting_id = ? LIMIT 1", 1);
        roomSQLiteQuery.bindLong(1, getPelraVanComponentForMeetingDomainBody.pelraVanMeetingId);
        Single single = RxRoom.createSingle(new PelraVanCallable(this.meetingDao, roomSQLiteQuery, 3));
        return new SingleMap(single, new FunctionWrapper(1, new PelraVanStorage$getComponentForMeeting$1()));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody checkIfComponentDataIsLoadedDomainBody) {
        // Keys on the component's own id and reads its stored meeting sessions. The loaded verdict
        // comes from mapping that row list with PelraVanStorage$isComponentDataLoaded$1.
        int componentId = checkIfComponentDataIsLoadedDomainBody.component.id;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSQLiteQuery.bindLong(1, componentId);
        Single single = RxRoom.createSingle(new MeetingSessionQuery(this.sessionDao, roomSQLiteQuery, 0));
        return new SingleMap(single, new FunctionWrapper(2, PelraVanStorage$isComponentDataLoaded$1.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single loadFilters(LoadPelraVanFiltersInput loadPelraVanFiltersInput) {
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).loadPelraVanFilters(loadPelraVanFiltersInput), new FunctionWrapper(9, new PelraVanStorage$loadFilters$1(this, loadPelraVanFiltersInput))), new FunctionWrapper(10, PelraVanStorage$loadFilters$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single loadMeetings(LoadPelraVanMeetingsDomainBody loadPelraVanMeetingsDomainBody) {
        // This is the one network read with no doOnSuccess step. The map receives this storage and
        // the request, so any local work happens inside mapping, and a failure there fails the
        // returned Single.
        return new SingleMap(((RestApiManager) this.api).getMeetings(loadPelraVanMeetingsDomainBody), new FunctionWrapper(6, new PelraVanStorage$loadMeetings$1(this, loadPelraVanMeetingsDomainBody)));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single loadSessions(LoadPelraVanMeetingSessionsDomainBody loadPelraVanMeetingSessionsDomainBody) {
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).getMeetingSessions(loadPelraVanMeetingSessionsDomainBody), new FunctionWrapper(29, new PelraVanStorage$loadSessions$1(this, loadPelraVanMeetingSessionsDomainBody))), new FunctionWrapper(0, PelraVanStorage$loadSessions$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Observable observeAcceptedMeetings(ObservePelraVanMeetingsDomainBody observePelraVanMeetingsDomainBody) {
        // The event stream is mapped first. combineLatest needs one emission from it and one from
        // the meeting stream before the PelraVanDayGrouper combiner runs. After that, a change on
        // either side recomputes the result from both latest values.
        Observable event = new ObservableMap(this.eventDao.observeEvent(observePelraVanMeetingsDomainBody.eventId), new FunctionWrapper(19, PelraVanStorage$observeAcceptedMeetings$1.INSTANCE));
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ", 1);
        roomSQLiteQuery.bindLong(1, observePelraVanMeetingsDomainBody.componentId);
        // Watches users as well as bm_meetings, so a change to a user row re-runs this query even
        // though the SQL reads only bm_meetings. inTransaction true runs each re-query in a
        // transaction.
        Observable meetings = RxRoom.createObservable(this.meetingDao.__db, true, new String[]{"users", "bm_meetings"}, new PelraVanCallable(this.meetingDao, roomSQLiteQuery, 1));
        return Observable.combineLatest(event, new ObservableMap(meetings, new FunctionWrapper(20, new PelraVanStorage$observeAcceptedMeetings$2())), new PelraVanDayGrouper(this, 0));
    }

    @Override // repositories.BusinessMatchingRepository
    public Observable observeAcceptedMeetingsFromEvent(ObservePelraVanMeetingsDomainBody observePelraVanMeetingsDomainBody) {
        int eventId = observePelraVanMeetingsDomainBody.eventId;
        Observable event = new ObservableMap(this.eventDao.observeEvent(eventId), new FunctionWrapper(4, PelraVanStorage$observeAcceptedMeetingsFromEvent$1.INSTANCE));
        // In this event-wide variant, the LEFT JOIN behaves as an inner join because
        // components.eventId must equal the bound id, so meetings without a component row are
        // dropped. The components table is also watched.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings LEFT JOIN components ON components.component_id = bm_meetings.componentId WHERE components.eventId = ? AND status = 'accepted' ", 1);
        roomSQLiteQuery.bindLong(1, eventId);
        Observable meetings = RxRoom.createObservable(this.meetingDao.__db, true, new String[]{"users", "bm_meetings", "components"}, new PelraVanCallable(this.meetingDao, roomSQLiteQuery, 2));
        // Uses the same pipeline as observeAcceptedMeetings, except the grouper is built with 1
        // instead of 0 and the event id drives both streams.
        return Observable.combineLatest(event, new ObservableMap(meetings, new FunctionWrapper(5, new PelraVanStorage$observeAcceptedMeetingsFromEvent$2())), new PelraVanDayGrouper(this, 1));
    }

    @Override // repositories.BusinessMatchingRepository
    public Observable observeEventDaysWithSessions(ObserveEventDaysWithBMSessionsDomainBody observeEventDaysWithBMSessionsDomainBody) {
        Observable event = new ObservableMap(this.eventDao.observeEvent(observeEventDaysWithBMSessionsDomainBody.eventId), new FunctionWrapper(26, PelraVanStorage$observeEventDaysWithSessions$1.INSTANCE));
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM meeting_sessions WHERE componentId =?", 1);
        roomSQLiteQuery.bindLong(1, observeEventDaysWithBMSessionsDomainBody.componentId);
        // inTransaction is false here, unlike the meeting streams. Only meeting_sessions changes
        // trigger a re-query, so event edits reach the result through the event stream.
        Observable sessions = RxRoom.createObservable(this.sessionDao.database, false, new String[]{"meeting_sessions"}, new MeetingSessionQuery(this.sessionDao, roomSQLiteQuery, 1));
        // The session list goes through two maps, the second built with this storage.
        // combineLatest then pairs it with the mapped event using IndexedBiFunction(16).
        return Observable.combineLatest(event, new ObservableMap(new ObservableMap(sessions, new FunctionWrapper(27, new PelraVanStorage$observeEventDaysWithSessions$2())), new FunctionWrapper(28, new PelraVanStorage$observeEventDaysWithSessions$3(this))), new IndexedBiFunction(16));
    }

    @Override // repositories.BusinessMatchingRepository
    public Observable observeFilters(ObservePelraVanFiltersInput observePelraVanFiltersInput) {
        Observable groups;
        // componentId is a nullable Integer. Null means no component scope, and control falls
        // through to the event-wide query below.
        Integer num = observePelraVanFiltersInput.componentId;
        if (num != null) {
            // The INNER JOIN keeps only groups linked to the component through the join table,
            // sorted by `order`. meeting_filter_tags is in the watched list, so tag changes re-run
            // the query too.
            RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups INNER JOIN meeting_filter_groups_component_joins ON meeting_filter_groups_component_joins.pelraVanFilterGroupId=meeting_filter_groups.id WHERE meeting_filter_groups_component_joins.componentId=? ORDER BY `order`", 1);
            roomSQLiteQuery.bindLong(1, num.intValue());
            groups = RxRoom.createObservable(this.filterDao.__db, false, new String[]{"meeting_filter_tags", "meeting_filter_groups", "meeting_filter_groups_component_joins"}, new FilterGroupQueryCallable(this.filterDao, roomSQLiteQuery, 0));
            if (groups != null) {
                return new ObservableMap(groups, new FunctionWrapper(21, PelraVanStorage$observeFilters$1.INSTANCE));
            }
        }
        // This event-scoped query is reached when componentId is null. It watches tags and groups
        // but not the join table, so relinking a group to a component does not re-emit this
        // stream.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM meeting_filter_groups WHERE eventId=? ORDER BY `order`", 1);
        roomSQLiteQuery.bindLong(1, observePelraVanFiltersInput.eventId);
        groups = RxRoom.createObservable(this.filterDao.__db, false, new String[]{"meeting_filter_tags", "meeting_filter_groups"}, new FilterGroupQueryCallable(this.filterDao, roomSQLiteQuery, 1));
        // Both branches finish with the same mapper, PelraVanStorage$observeFilters$1, whichever
        // query supplied the rows.
        return new ObservableMap(groups, new FunctionWrapper(21, PelraVanStorage$observeFilters$1.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Observable observePendingMeetings(ObservePelraVanMeetingsDomainBody observePelraVanMeetingsDomainBody) {
        // This stream has no event stream and no ORDER BY, so non-accepted meetings come out in
        // whatever order SQLite returns them. It re-reads on changes to users or bm_meetings.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'", 1);
        roomSQLiteQuery.bindLong(1, observePelraVanMeetingsDomainBody.componentId);
        Observable meetings = RxRoom.createObservable(this.meetingDao.__db, true, new String[]{"users", "bm_meetings"}, new PelraVanCallable(this.meetingDao, roomSQLiteQuery, 0));
        return new ObservableMap(meetings, new FunctionWrapper(3, new PelraVanStorage$observePendingMeetings$1()));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single rejectMeeting(RejectPelraVanMeetingDomainBody rejectPelraVanMeetingDomainBody) {
        // Reject follows the same shape as accept: its side effect gets only this storage, and the
        // map runs only if that side effect returns without throwing.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).rejectMeeting(rejectPelraVanMeetingDomainBody), new FunctionWrapper(15, new PelraVanStorage$rejectMeeting$1(this))), new FunctionWrapper(16, PelraVanStorage$rejectMeeting$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single rescheduleMeeting(ReschedulePelraVanMeetingDomainBody reschedulePelraVanMeetingDomainBody) {
        // Reschedule follows the same shape as accept, with a side effect built from this storage
        // alone.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).rescheduleMeeting(reschedulePelraVanMeetingDomainBody), new FunctionWrapper(17, new PelraVanStorage$rescheduleMeeting$1(this))), new FunctionWrapper(18, PelraVanStorage$rescheduleMeeting$2.INSTANCE));
    }

    @Override // repositories.BusinessMatchingRepository
    public Single saveFilters(SavePelraVanFiltersInput savePelraVanFiltersInput) {
        // The side effect also receives the input, and the mapped result is emitted only after
        // that side effect returns without throwing. A failed API call skips both.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).savePelraVanFilters(savePelraVanFiltersInput), new FunctionWrapper(13, new PelraVanStorage$saveFilters$1(this, savePelraVanFiltersInput))), new FunctionWrapper(14, PelraVanStorage$saveFilters$2.INSTANCE));
    }
}
