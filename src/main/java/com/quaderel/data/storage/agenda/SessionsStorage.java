/*
 * Implements the session repository on top of Room and the REST API. Local reads come in two
 * forms: one-shot singles over sessions, attendances and my-sessions, and live observables whose
 * query re-runs when any watched table changes. Network calls pass the API single through a
 * success side-effect that receives this storage, and some also receive the request. Most then add
 * a mapping step, so local work happens before the caller sees the result and is skipped when the
 * request fails. Three loads first read the event's speaker component ids from ComponentDao and
 * flatMap into the next step.
 */
package com.quaderel.data.storage.agenda;

import android.content.Context;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.agenda.AlreNorPostWithUserDB;
import app.schedule.ChangeMyScheduleDomainBody;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.AlreNorPostDao;
import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionAttachmentDaoImpl;
import com.quaderel.data.database.dao.session.SessionAttendanceDao;
import com.quaderel.data.database.dao.session.SessionDaoBase;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionListCallable;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.database.dao.session.SessionsQueryCallable;

import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;

import app.agenda.dao.AgendaSessionTicketReservationDao;

import app.attendee.dao.UserDao;

import app.agenda.tickets.BuyAgendaSessionTicketDomainBody;
import app.agenda.tickets.DeleteAgendaSessionTicketDomainBody;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestDataRepository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import app.room.query.QueryTask;

import com.quaderel.domain.repository.SessionsRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.agenda.transactions.AgendaDataProvider;
import app.agenda.transactions.AttendanceTransactionCallable;
import app.agenda.transactions.TaggedConsumerWrapper;
import app.agenda.transactions.TaggedFunctionWrapper;

import app.agenda2.ObserveNestedAgendaSessionsDomainBody;

import app.data.component.ComponentDao;
import app.data.component.EventDayDao;

import app.session.requests.DeleteAgendaSessionQuestionDomainBody;
import app.session.requests.LoadAlreNorPostsDomainBody;
import app.session.requests.SendAlreNorPostDomainBody;
import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody;

/**
 * One instance serves both interfaces, so the paged discussion factories and the Rx methods share
 * the same injected DAOs.
 */
public final class SessionsStorage implements SessionsRepository, AgendaDataProvider {
    public final Context context;
    public final RoomDB database;
    public final ComponentDao componentDao;
    public final SessionDaoImpl sessionDao;
    public final EventDayDao scheduleDao;
    public final SessionAttendanceDao attendanceDao;

    /**
     * The component must be non-null, because its id is read before any query is built. Every
     * session of the component is read, with no limit, and the mapping step decides the result
     * from that full list.
     */
    public final io.reactivex.Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        int componentId = body.component.id;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaComponentId=?", 1);
        query.bindLong(1, componentId);
        Single sessions = RxRoom.createSingle(new SessionsQueryCallable(sessionDao, query, 5));
        return new io.reactivex.internal.operators.single.SingleMap(sessions,
                new TaggedFunctionWrapper(25, SessionsStorage$isComponentDataLoaded$1.a));
    }

    public final io.reactivex.Single getSessionsFromEventFromDB(int eventId) {
        // The LEFT JOIN is narrowed by WHERE components.eventId=?, so sessions with no matching
        // component row have NULL there and are dropped; only sessions of components in that event
        // remain.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?",
                1);
        query.bindLong(1, eventId);
        Single sessions = RxRoom.createSingle(new SessionsQueryCallable(sessionDao, query, 3));
        return new io.reactivex.internal.operators.single.SingleMap(sessions,
                new TaggedFunctionWrapper(24, new SessionsStorage$getSessionsFromEventFromDB$1(this)));
    }

    public final io.reactivex.Single getSessionsForSpeakerFromDatabase(String speakerId) {
        // DISTINCT collapses duplicate join rows for the same session and speaker. The three-key
        // ORDER BY makes the order deterministic: sessions with equal timeStart and order fall
        // back to session_id. The id is bound as a string because speakerId is a String.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT sessions.* FROM sessions INNER JOIN session_speaker_join ON sessions.session_id=session_speaker_join.sessionId WHERE session_speaker_join.speakerId=? ORDER BY timeStart, `order`, session_id",
                1);
        query.bindString(1, speakerId);
        Single sessions = RxRoom.createSingle(new SessionsQueryCallable(sessionDao, query, 4));
        return new io.reactivex.internal.operators.single.SingleMap(sessions,
                new TaggedFunctionWrapper(23, new SessionsStorage$getSessionsForSpeakerFromDatabase$1(this)));
    }

    public final io.reactivex.Single getSessionsAttendancesFromEvent(int eventId) {
        // The DAO single is read once per subscription, and its emitted value goes unchanged into
        // the mapping step.
        Single attendances = attendanceDao.getSessionAttendances(eventId);
        return new io.reactivex.internal.operators.single.SingleMap(attendances,
                new TaggedConsumerWrapper(8, new SessionsStorage$getSessionsAttendancesFromEvent$1()));
    }

    public final Observable observeSession(int sessionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE session_id=?", 1);
        query.bindLong(1, sessionId);
        // These are the same eight tables watched by the other session queries, so a change to any
        // of them re-runs this one-session query.
        String[] tables = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join",
                "speakers", "speaker_categories", "sessions"};
        Observable observable = RxRoom.createObservable(sessionDao.db, false, tables,
                new SessionsQueryCallable(sessionDao, query, 0));
        io.reactivex.internal.operators.observable.f_2 filtered = new io.reactivex.internal.operators.observable.f_2(observable,
                new TaggedConsumerWrapper(6, SessionsStorage$observeSession$1.a));
        // This mapping step receives this storage, so it can use the injected DAOs on each emitted
        // row before it reaches the subscriber.
        return new ObservableMap(filtered, new TaggedConsumerWrapper(7, new SessionsStorage$observeSession$2(this)));
    }

    public final Observable observeAttachmentsFromSession(int sessionId) {
        // COLLATE NOCASE sorts names case-insensitively. As a result, 'agenda.pdf' comes before
        // 'Budget.pdf', although in binary order uppercase 'B' sorts ahead of lowercase 'a'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_attachments WHERE agendaSessionId = ? ORDER BY name COLLATE NOCASE",
                1);
        query.bindLong(1, sessionId);
        String[] tables = {"session_attachments"};
        // Only session_attachments is watched, so the list refreshes on attachment changes alone.
        Observable observable = RxRoom.createObservable(attachmentDao.database, false, tables,
                new QueryTask(20, attachmentDao, query));
        return new ObservableMap(observable,
                new TaggedConsumerWrapper(4, new SessionsStorage$observeAttachmentsFromSession$1()));
    }

    public final io.reactivex.Single loadMySchedule(int eventId) {
        // loadMySchedule, loadSession and sendSessionsAttendances all start with this local read.
        // An error here ends the chain before any network step. On success, the emitted value goes
        // to the flatMap step together with the captured arguments.
        Single components = componentDao.getSpeakerComponentIds(eventId);
        return new io.reactivex.internal.operators.single.SingleFlatMap(components,
                new TaggedConsumerWrapper(12, new SessionsStorage$loadMySchedule$1(this, eventId)));
    }

    public final io.reactivex.Single loadSession(int eventId, int agendaComponentId, int sessionId) {
        // All three ids are captured when the method is called, not at subscription, so
        // re-subscribing to the returned single repeats the same load.
        Single components = componentDao.getSpeakerComponentIds(eventId);
        return new io.reactivex.internal.operators.single.SingleFlatMap(components,
                new TaggedConsumerWrapper(3, new SessionsStorage$loadSession$1(this, eventId, agendaComponentId, sessionId)));
    }

    public final io.reactivex.Single sendSessionsAttendances(int eventId,
                                                                                   List attendances) {
        // The constructor arguments of the next step come in a different order here: eventId, this
        // storage, then the attendances list. The list is not checked for null or emptiness at
        // this point.
        Single components = componentDao.getSpeakerComponentIds(eventId);
        return new io.reactivex.internal.operators.single.SingleFlatMap(components,
                new TaggedConsumerWrapper(16, new SessionsStorage$sendSessionsAttendances$1(eventId, this, attendances)));
    }

    public final Observable observeNestedSessions(ObserveNestedAgendaSessionsDomainBody input) {
        // Selects the children of one session through agendaSessionParentId, the counterpart of
        // the top-level filter in GeneralScheduleStorage.observeAgendaSessions.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE agendaSessionParentId=?", 1);
        query.bindLong(1, input.agendaSessionId);
        String[] tables = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join",
                "speakers", "speaker_categories", "sessions"};
        Observable observable = RxRoom.createObservable(sessionDao.db, false, tables,
                new SessionsQueryCallable(sessionDao, query, 1));
        // Two mapping steps run in order on every emission, so the second always receives the
        // first's output; only the first receives this storage.
        Observable nested = new ObservableMap(observable,
                new TaggedConsumerWrapper(9, new SessionsStorage$observeNestedSessions$1(this)));
        return new ObservableMap(nested, new TaggedConsumerWrapper(14, SessionsStorage$sortSessions$1.a));
    }

    public final io.reactivex.Single getMySessionsFromDB(int eventId) {
        // Reads the event's my_sessions data once through MySessionDao; unlike observeMySessions,
        // it does not re-emit on later changes.
        Single mySessions = mySessionDao.getSessionsForEvent(eventId);
        return new io.reactivex.internal.operators.single.SingleMap(mySessions,
                new TaggedFunctionWrapper(28, new SessionsStorage$getMySessionsFromDB$1(this)));
    }

    public final Observable observeMySessions(int eventId) {
        // The INNER JOIN keeps only sessions that have a my_sessions row. The WHERE on
        // components.eventId then drops sessions without a matching component, as in
        // getSessionsFromEventFromDB.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT sessions.* FROM sessions INNER JOIN my_sessions ON sessions.session_id=my_sessions.sessionId LEFT JOIN components ON sessions.agendaComponentId = components.component_id WHERE components.eventId=?",
                1);
        query.bindLong(1, eventId);
        // Nine tables are watched: the eight of the other session queries plus components, which
        // this query also joins.
        String[] tables = {"event_days", "session_tickets", "my_sessions", "sessions_attendances", "session_speaker_join",
                "speakers", "speaker_categories", "sessions", "components"};
        Observable observable = RxRoom.createObservable(mySessionDao.__db, false, tables,
                new SessionListCallable(mySessionDao, query, 1));
        return new ObservableMap(observable, new TaggedConsumerWrapper(13, new SessionsStorage$observeMySessions$1(this)));
    }

    public final io.reactivex.Single saveAttendancesAndChangeMyScheduleLocally(ChangeMyScheduleDomainBody argument) {
        // SingleFromCallable runs the transaction callable on every subscription, on the
        // subscribing thread unless a scheduler is applied. If the callable throws, the error
        // reaches the subscriber and the mapping step is skipped.
        io.reactivex.internal.operators.single.SingleFromCallable saved = new io.reactivex.internal.operators.single.SingleFromCallable(new AttendanceTransactionCallable(this, argument));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedConsumerWrapper(15, new SessionsStorage$saveAttendancesAndChangeMyScheduleLocally$2(this, argument)));
    }

    public final io.reactivex.Single loadAlreNorPosts(LoadAlreNorPostsDomainBody dto) {
        // The cast and the request single are made when the method is called, before subscription,
        // so a wrong restApi type fails at once rather than through the stream's error path.
        Single response = ((RestApiManager) restApi).getAlreNorPosts(dto.eventId, dto.componentId, dto.sessionId);
        Single saved = new SingleDoOnSuccess(response,
                new TaggedFunctionWrapper(26, new SessionsStorage$loadAlreNorPosts$1(this, dto)));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedFunctionWrapper(27, SessionsStorage$loadAlreNorPosts$2.a));
    }

    public final io.reactivex.Single sendAlreNorPost(SendAlreNorPostDomainBody body) {
        // The message and isAnonymous flag are sent as given; the side-effect that follows runs
        // only once the server reports success.
        Single response = ((RestApiManager) restApi).sendAlreNorPost(body.eventId, body.componentId, body.sessionId, body.message, body.isAnonymous);
        Single saved = new SingleDoOnSuccess(response,
                new TaggedFunctionWrapper(21, new SessionsStorage$sendAlreNorPost$1(this)));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedFunctionWrapper(22, SessionsStorage$sendAlreNorPost$2.a));
    }

    public final io.reactivex.Single deleteAlreNorPost(DeleteAgendaSessionQuestionDomainBody dto) {
        Single response = ((RestApiManager) restApi).deleteAlreNorPost(dto);
        // The side-effect gets dto, so its local step can use the same identifiers that were sent
        // to the server, and it runs only after the call succeeds.
        Single deleted = new SingleDoOnSuccess(response,
                new TaggedFunctionWrapper(19, new SessionsStorage$deleteAlreNorPost$1(this, dto)));
        return new io.reactivex.internal.operators.single.SingleMap(deleted,
                new TaggedFunctionWrapper(20, SessionsStorage$deleteAlreNorPost$2.a));
    }

    public final io.reactivex.Single updateAlreNorPostIsLikedStatus(UpdateAlreNorPostLikeStatusDomainBody body) {
        Single response = ((RestApiManager) restApi).updateAlreNorPostIsLikedStatus(body.eventId, body.componentId, body.sessionId, body.postId, body.isLiked);
        // At subscription, this doOnSubscribe step runs first, before the request completes, and
        // it already has the body.
        Single first = new SingleDoOnSubscribe(response,
                new TaggedFunctionWrapper(29, new SessionsStorage$updateAlreNorPostIsLikedStatus$1$1(this, body)));
        // Runs only after the server succeeds, again with the same body.
        Single second = new SingleDoOnSuccess(first,
                new TaggedConsumerWrapper(0, new SessionsStorage$updateAlreNorPostIsLikedStatus$1$2(this, body)));
        // Runs only on failure. After it returns, the error still propagates to the subscriber,
        // and the mapping step below is skipped.
        Single third = new SingleDoOnError(second,
                new TaggedConsumerWrapper(1, new SessionsStorage$updateAlreNorPostIsLikedStatus$1$3(this, body)));
        return new io.reactivex.internal.operators.single.SingleMap(third,
                new TaggedConsumerWrapper(2, SessionsStorage$updateAlreNorPostIsLikedStatus$1$4.a));
    }

    /**
     * Also cast to AlreNorPostDao by the paging factories, so the injected object must implement
     * both types.
     */
    public final SessionDaoBase sessionSpeakerDao;
    public final MySessionDao mySessionDao;
    public final SpeakerDaoImpl speakerDao;
    public final AgendaSessionTicketDao sessionTicketDao;
    public final AgendaSessionTicketReservationDao ticketReservationDao;
    public final SessionSpeakerJoinDao sessionSpeakerJoinDao;
    public final UserDao userDao;
    public final RestDataRepository restApi;
    public final SessionAttachmentDaoImpl attachmentDao;

    public final io.reactivex.Single buySessionTicket(BuyAgendaSessionTicketDomainBody body) {
        Single response = ((RestApiManager) restApi).buyAgendaSessionTicket(body);
        // This side-effect receives only this storage, not the body, so it can work only from the
        // server's response value.
        Single saved = new SingleDoOnSuccess(response, new TaggedConsumerWrapper(10, new SessionsStorage$buySessionTicket$1(this)));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedConsumerWrapper(11, SessionsStorage$buySessionTicket$2.a));
    }

    public final Single deleteSessionTicket(DeleteAgendaSessionTicketDomainBody ticket) {
        Single response = ((RestApiManager) restApi).deleteAgendaSessionTicket(ticket);
        // No mapping step follows, so the caller receives the server's response value itself,
        // after the side-effect has run with the ticket.
        return new SingleDoOnSuccess(response, new TaggedConsumerWrapper(5, new SessionsStorage$deleteSessionTicket$1(this, ticket)));
    }

    public SessionsStorage(Context context,
                           RoomDB database,
                           ComponentDao componentDao,
                           EventDayDao scheduleDao,
                           MySessionDao mySessionDao,
                           SessionAttachmentDaoImpl attachmentDao,

                           SessionAttendanceDao attendanceDao,
                           SessionDaoImpl sessionDao,
                           SessionDaoBase sessionSpeakerDao,
                           SessionSpeakerJoinDao sessionSpeakerJoinDao, AgendaSessionTicketDao sessionTicketDao,
                           SpeakerCategoryDao speakerCategoryDao,

                           SpeakerDaoImpl speakerDao,
                           AgendaSessionTicketReservationDao ticketReservationDao,
                           UserDao userDao,
                           RestDataRepository restApi,
                           StorageRepository storage) {
        // Each stored argument goes to the field of matching role; none is null-checked here, so a
        // null fails only where it is first used.
        this.context = context;
        this.database = database;
        this.componentDao = componentDao;
        this.scheduleDao = scheduleDao;
        this.attachmentDao = attachmentDao;
        this.attendanceDao = attendanceDao;
        this.sessionDao = sessionDao;
        this.sessionSpeakerDao = sessionSpeakerDao;
        this.sessionSpeakerJoinDao = sessionSpeakerJoinDao;
        this.sessionTicketDao = sessionTicketDao;
        this.ticketReservationDao = ticketReservationDao;
        this.speakerDao = speakerDao;
        this.mySessionDao = mySessionDao;
        this.userDao = userDao;
        this.restApi = restApi;
        this.storage = storage;
    }

    /**
     * Declared after the constructor but still assigned there, since Java requires every final
     * field to be set by the end of the constructor whatever its position.
     */
    public final StorageRepository storage;

    @Override
    public DataSource.Factory<Integer, AlreNorPostWithUserDB> createSortDiscussionPostByCreationDate(int sessionId) {
        // Builds nothing itself: it returns the DAO's Integer-keyed paging factory for the
        // session. The cast throws ClassCastException if sessionSpeakerDao is not an
        // AlreNorPostDao.
        return ((AlreNorPostDao) sessionSpeakerDao).getPostsByCreationDate(sessionId);
    }

    @Override
    public DataSource.Factory<Integer, AlreNorPostWithUserDB> createSortDiscussionPostByLikesCountAndCreationDate(int sessionId) {
        // Same cast and delegation as the creation-date variant, with the DAO's likes-count
        // ordering. The factory can create a fresh data source each time the paged list is
        // invalidated.
        return ((AlreNorPostDao) sessionSpeakerDao).getPostsByLikesCountAndCreationDate(sessionId);
    }
}
