/*
 * Serves attendee lists for an event, a component or an agenda session in two ways. One-shot loads
 * fetch from the REST layer, hand the response to a success action built with this storage and the
 * request body, then map it. Live observations query the local Room tables that join users to the
 * scope and emit again whenever those tables change. Each observation passes its rows through
 * three chained maps, and the middle one also receives this storage. filterUsersByTags is a static
 * helper that takes the storage as its first argument and narrows a user list to those sharing a
 * tag id with a given list.
 */
package com.quaderel.data.storage.attendee;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.domain.attendees.LoadAttendeesFromAgendaSessionBody;
import app.domain.attendees.LoadAttendeesFromComponentBody;
import app.domain.attendees.LoadAttendeesFromEventBody;
import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody;
import app.domain.attendees.ObserveAttendeesFromComponentBody;
import app.domain.attendees.ObserveAttendeesFromEventBody;

import app.callbacks.IndexedActionMapper;
import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel;
import com.quaderel.domain.user.UserDomainModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import com.quaderel.domain.repository.AttendeeRepository;
import com.quaderel.domain.storage.StorageRepository;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import tags.TagIdPredicate;

import app.attendee.dao.UserDao;
import app.attendee.dao.UserJoinDao;
import app.attendee.dao.UserListQuery;


public final class AttendeeStorage implements AttendeeRepository {
    public final RoomDB database;
    /**
     * Holds the UserJoinDao despite the field name; the observe methods query through it and use
     * its database for change tracking.
     */
    public final UserJoinDao userDao;
    public final UserDao componentDao;
    public final RestDataRepository restApi;
    public final StorageRepository scheduler;

    public AttendeeStorage(RoomDB database, UserJoinDao userJoinDao, UserDao userDao, RestDataRepository restDataRepository, StorageRepository storageRepository) {
        this.database = database;
        this.userDao = userJoinDao;
        this.componentDao = userDao;
        this.restApi = restDataRepository;
        this.scheduler = storageRepository;
    }

    // Keeps the users having at least one tag whose id is in list2, with their tags passed through the tag comparator.
    public static final ArrayList filterUsersByTags(AttendeeStorage attendeeStorage, List list, List list2) {
        // Calling getClass throws NullPointerException right away if the storage is null; the
        // storage is not otherwise used in this method.
        attendeeStorage.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            List list3 = ((UserDomainModel) obj).getTags();
            boolean hasMatchingTag = false;
            // Users whose tags are null or empty are never kept, and the scan stops at the first
            // tag whose id is in list2. Example: with list2=[5], user A with tags [1,5], B with
            // [2] and C with null tags gives just A, and input order is preserved.
            if (list3 != null && !list3.isEmpty()) {
                Iterator it = list3.iterator();
                while (it.hasNext()) {
                    if (list2.contains(((ProfileTagDomainModel) it.next()).getId())) {
                        hasMatchingTag = true;
                        break;
                    }
                }
            }
            if (hasMatchingTag) {
                arrayList.add(obj);
            }
        }
        // collectionSizeOrDefault returns the size of a Collection, so the result is presized to
        // exactly the kept count; the 10 applies only to non-collections.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (Object obj : arrayList) {
            UserDomainModel model = (UserDomainModel) obj;
            List tags = model.getTags();
            // Each kept user is rebuilt through copy with every getter value passed back unchanged
            // except tags, which become a new list sorted with a TagIdPredicate built from list2.
            // sortedWith leaves the original tag list untouched and keeps equal elements in input
            // order.
            result.add(model.copy(model.getId(), model.getFirstName(), model.getLastName(), model.getEmail(), model.getQrCode(),
                    model.getCheckedIn(), model.getVip(), model.getShowContactDetails(), model.getAvatarAttachment(), model.getPosition(), model.getCompany(),
                    tags != null ? CollectionsKt.sortedWith(tags, new TagIdPredicate(list2, 3)) : null, model.getCountry(), model.getBiography(),
                    model.getPhoneNumber(), model.getWhatIOffer(), model.getWhatINeed(), model.getFacebookProfile(), model.getTwitterProfile(),
                    model.getLinkedInProfile(), model.getYoutubeProfile(), model.getInstagramProfile(), model.getExternalUuid(),
                    model.getUserGroupTags(), model.getTicketName(), model.getPelraVanFilterTags()));
        }
        return result;
    }

    public final io.reactivex.Single loadAttendeesFromAgendaSession(LoadAttendeesFromAgendaSessionBody loadAttendeesFromSessionBody) {
        // The REST result reaches the success action first and only then the mapping action; an
        // error from the request skips both and goes straight to the subscriber.
        return new io.reactivex.internal.operators.single.SingleMap(new SingleDoOnSuccess(((RestApiManager) this.restApi).getAttendeesFromAgendaSession(loadAttendeesFromSessionBody), new IndexedActionMapper(15, new AttendeeStorage$loadAttendeesFromAgendaSession$1(this, loadAttendeesFromSessionBody))), new IndexedActionMapper(16, new AttendeeStorage$loadAttendeesFromAgendaSession$2()));
    }

    public final io.reactivex.Single loadAttendeesFromComponent(LoadAttendeesFromComponentBody loadAttendeesFromComponentBody) {
        // Same fetch, success action and map sequence as the agenda session load, keyed by the
        // component body.
        return new io.reactivex.internal.operators.single.SingleMap(new SingleDoOnSuccess(((RestApiManager) this.restApi).getAttendeesFromComponent(loadAttendeesFromComponentBody), new IndexedActionMapper(11, new AttendeeStorage$loadAttendeesFromComponent$1(this, loadAttendeesFromComponentBody))), new IndexedActionMapper(12, new AttendeeStorage$loadAttendeesFromComponent$2()));
    }

    public final io.reactivex.Single loadAttendeesFromEvent(LoadAttendeesFromEventBody loadAttendeesFromEventBody) {
        // Same sequence again, keyed by the event body.
        return new io.reactivex.internal.operators.single.SingleMap(new SingleDoOnSuccess(((RestApiManager) this.restApi).getAttendeesFromEvent(loadAttendeesFromEventBody), new IndexedActionMapper(13, new AttendeeStorage$loadAttendeesFromEvent$1(this, loadAttendeesFromEventBody))), new IndexedActionMapper(14, new AttendeeStorage$loadAttendeesFromEvent$2()));
    }

    public final Observable observeAttendeesFromAgendaSession(ObserveAttendeesFromAgendaSessionBody observeAttendeesFromAgendaSessionInteractor) {
        UserJoinDao userJoinDao = this.userDao;
        userJoinDao.getClass();
        // acquire reserves one bind slot, filled at index 1 with the session id; COLLATE NOCASE
        // sorts last names case-insensitively, so 'adams' comes before 'Baker'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.* from users INNER JOIN session_user_join ON users.id = session_user_join.userId WHERE sessionId=? ORDER BY lastName COLLATE NOCASE", 1);
        query.bindLong(1, observeAttendeesFromAgendaSessionInteractor.sessionId);
        // createObservable runs the UserListQuery again after each write Room reports on users or
        // session_user_join, so subscribers get a fresh list each time; false means the query is
        // not wrapped in a transaction. Rows then go through three maps in order: the first gets
        // the body, the second the body and this storage, the last neither.
        return new ObservableMap(new ObservableMap(new ObservableMap(RxRoom.createObservable(userJoinDao.database, false, new String[]{"users", "session_user_join"}, new UserListQuery(userJoinDao, query, 2)), new IndexedActionMapper(5, new AttendeeStorage$observeAttendeesFromAgendaSession$1(observeAttendeesFromAgendaSessionInteractor))), new IndexedActionMapper(6, new AttendeeStorage$observeAttendeesFromAgendaSession$2(observeAttendeesFromAgendaSessionInteractor, this))), new IndexedActionMapper(7, new AttendeeStorage$observeAttendeesFromAgendaSession$3()));
    }

    public final Observable observeAttendeesFromComponent(ObserveAttendeesFromComponentBody observeAttendeesFromComponentInteractor) {
        UserJoinDao userJoinDao = this.userDao;
        userJoinDao.getClass();
        // Same shape as the session query, joined through component_user_join and bound to
        // componentId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.* from users INNER JOIN component_user_join ON users.id = component_user_join.userId WHERE componentId=? ORDER BY lastName COLLATE NOCASE", 1);
        query.bindLong(1, observeAttendeesFromComponentInteractor.componentId);
        // Change tracking here covers users and component_user_join.
        return new ObservableMap(new ObservableMap(new ObservableMap(RxRoom.createObservable(userJoinDao.database, false, new String[]{"users", "component_user_join"}, new UserListQuery(userJoinDao, query, 1)), new IndexedActionMapper(2, new AttendeeStorage$observeAttendeesFromComponent$1(observeAttendeesFromComponentInteractor))), new IndexedActionMapper(3, new AttendeeStorage$observeAttendeesFromComponent$2(observeAttendeesFromComponentInteractor, this))), new IndexedActionMapper(4, new AttendeeStorage$observeAttendeesFromComponent$3()));
    }

    public final Observable observeAttendeesFromEvent(ObserveAttendeesFromEventBody observeAttendeesFromEventInteractor) {
        UserJoinDao userJoinDao = this.userDao;
        userJoinDao.getClass();
        // Joined through event_user_join and bound to eventId; change tracking covers users and
        // event_user_join.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT users.* from users INNER JOIN event_user_join ON users.id = event_user_join.userId WHERE eventId=? ORDER BY lastName COLLATE NOCASE", 1);
        query.bindLong(1, observeAttendeesFromEventInteractor.eventId);
        return new ObservableMap(new ObservableMap(new ObservableMap(RxRoom.createObservable(userJoinDao.database, false, new String[]{"users", "event_user_join"}, new UserListQuery(userJoinDao, query, 0)), new IndexedActionMapper(8, new AttendeeStorage$observeAttendeesFromEvent$1(observeAttendeesFromEventInteractor))), new IndexedActionMapper(9, new AttendeeStorage$observeAttendeesFromEvent$2(observeAttendeesFromEventInteractor, this))), new IndexedActionMapper(10, new AttendeeStorage$observeAttendeesFromEvent$3()));
    }
}
