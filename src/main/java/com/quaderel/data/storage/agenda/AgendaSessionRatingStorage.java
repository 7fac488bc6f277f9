/*
 * Serves session ratings by combining the local Room tables with REST calls. Reads go straight to
 * the database: the single rating is a live query that re-emits on every change to
 * session_ratings, and rating responses are read once. Both network loads follow the same shape.
 * The REST single first passes through a success side-effect that receives this storage, then
 * through a mapping step, so the side-effect sees the raw server response before the caller gets
 * the mapped value. Nothing runs until the returned stream is subscribed.
 */
package com.quaderel.data.storage.agenda;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.dao.session.AgendaSessionRatingResponseDaoImpl;
import com.quaderel.data.database.dao.session.SessionRatingDaoImpl;

import dj.LoadMyRatingDomainBody;

import com.quaderel.data.rest.RestApiManager;
import com.quaderel.data.rest.RestDataRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.room.query.QueryTask;

import com.quaderel.domain.repository.AgendaSessionRatingRepository;

import app.agenda.transactions.TaggedFunctionWrapper;

public final class AgendaSessionRatingStorage implements AgendaSessionRatingRepository {

    /**
     * Declared as the repository interface but cast to RestApiManager on each network call, so the
     * injected object must be that class or a subclass, or the call throws ClassCastException as
     * soon as the method is invoked.
     */
    public final RestDataRepository restService;
    public final SessionRatingDaoImpl sessionRatingDao;
    public final AgendaSessionRatingResponseDaoImpl ratingResponseDao;

    public final Observable observeSessionRatingFromDB(int agendaSessionId) {
        // LIMIT 1 caps the result at one row even if several rows share the agendaSessionId; the 1
        // given to acquire is the count of bind arguments and must match the single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM session_ratings WHERE agendaSessionId=? LIMIT 1", 1);
        query.bindLong(1, agendaSessionId);
        String[] tables = {"session_ratings"};
        // Re-emits whenever one of the listed tables changes
        Observable observable = RxRoom.createObservable(sessionRatingDao.database, false, tables,
                new QueryTask(18, sessionRatingDao, query));
        return new ObservableMap(observable,
                new TaggedFunctionWrapper(10, new AgendaSessionRatingStorage$observeSessionRatingFromDB$1()));
    }

    /**
     * If the request fails, the error skips both the side-effect and the mapping and reaches the
     * subscriber unchanged.
     */
    public final io.reactivex.Single loadMyRatingForSession(LoadMyRatingDomainBody body) {
        Single response = ((RestApiManager) restService).loadMyRatingForSession(body);
        Single saved = new SingleDoOnSuccess(response,
                new TaggedFunctionWrapper(11, new AgendaSessionRatingStorage$loadMyRatingForSession$1(this)));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedFunctionWrapper(12, AgendaSessionRatingStorage$loadMyRatingForSession$2.a));
    }

    public final io.reactivex.Single loadRatingForSession(int agendaComponentId, int agendaSessionId, int eventId) {
        Single response = ((RestApiManager) restService).getRatingForSession(agendaComponentId, agendaSessionId, eventId);
        Single saved = new SingleDoOnSuccess(response,
                new TaggedFunctionWrapper(13, new AgendaSessionRatingStorage$loadRatingForSession$1(this)));
        return new io.reactivex.internal.operators.single.SingleMap(saved,
                new TaggedFunctionWrapper(14, AgendaSessionRatingStorage$loadRatingForSession$2.a));
    }

    /**
     * With no LIMIT, every response row of the session is read, once per subscription; later table
     * changes are not observed, unlike observeSessionRatingFromDB.
     */
    public final io.reactivex.Single getRatingResponses(int agendaSessionId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM agenda_session_rating_responses WHERE agendaSessionId=?", 1);
        query.bindLong(1, agendaSessionId);
        Single responses = RxRoom.createSingle(new QueryTask(19, ratingResponseDao, query));
        return new io.reactivex.internal.operators.single.SingleMap(responses,
                new TaggedFunctionWrapper(15, new AgendaSessionRatingStorage$getRatingResponses$1()));
    }

    public AgendaSessionRatingStorage(RoomDB database, RestDataRepository restService, SessionRatingDaoImpl sessionRatingDao, AgendaSessionRatingResponseDaoImpl ratingResponseDao) {
        this.restService = restService;
        this.sessionRatingDao = sessionRatingDao;
        this.ratingResponseDao = ratingResponseDao;
    }
}
