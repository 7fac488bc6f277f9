/*
 * Serves moderator data by pairing REST calls with live Room queries. The two Single methods send
 * a request through the REST client, run a mapper as a side effect once it succeeds, and then map
 * the emitted value through a second function. observeModeratorAccesses reads the logged-in user
 * id from preferences and combines two live queries: exhibitors the user moderates and speakers
 * the user moderates. The api and preferences fields are cast to RestApiManager and AppPreferences
 * inside the methods, so any other implementation passed to the constructor fails with
 * ClassCastException only when a method runs.
 */
package com.quaderel.data.storage.moderator;

import com.quaderel.domain.moderator.ModeratorAccessesDomainModel;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.exhibitor.SetExhibitorSoldOutStatusBody;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.rest.RestApiManager;

import app.event.domain.EventIdDomainBody;

import app.data.bravano.ExhibitorDao;

import eventinfo.FunctionWrapper;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import kotlin.collections.EmptyList;

import rx.functions.FunctionAdapter;

import moderators.ExhibitorModeratorDao;
import moderators.SpeakerModeratorDao;

import io.reactivex.Observable;

import app.room.query.QueryTask;

import com.quaderel.data.rest.RestDataRepository;

import com.quaderel.domain.repository.ModeratorRepository;
import com.quaderel.domain.storage.StorageRepository;

import app.storage.AppPreferences;

import app.speaker.db.SpeakerDaoImpl;

public final class ModeratorStorage implements ModeratorRepository {

    public final RoomDB database;
    public final ExhibitorDao exhibitorDao;
    public final ExhibitorModeratorDao moderatorDao;
    public final SpeakerModeratorDao speakerModeratorDao;
    public final SpeakerDaoImpl speakerDao;
    /**
     * Must be a RestApiManager at runtime, because both REST methods cast it before calling.
     */
    public final RestDataRepository api;
    /**
     * Must be an AppPreferences at runtime, because it is cast to read the current user id.
     */
    public final StorageRepository preferences;

    public ModeratorStorage(
            RoomDB database,
            ExhibitorDao exhibitorDao,
            ExhibitorModeratorDao moderatorDao,
            SpeakerModeratorDao speakerModeratorDao,
            SpeakerDaoImpl speakerDao,
            RestDataRepository api,
            StorageRepository preferences
    ) {
        this.database = database;
        this.api = api;
        this.preferences = preferences;
        this.moderatorDao = moderatorDao;
        this.speakerModeratorDao = speakerModeratorDao;
        this.exhibitorDao = exhibitorDao;
        this.speakerDao = speakerDao;
    }

    /**
     * An error from the REST Single skips both operators, so LoadModeratorAccessesMapper sees only
     * a successful response. The caller receives whatever LoadModeratorAccessesErrorHandler
     * returns for that response.
     */
    @Override
    public Single loadModeratorAccesses(EventIdDomainBody body) {
        Single loadAccesses = new SingleDoOnSuccess(
                ((RestApiManager) this.api).getModeratorAccesses(body),
                new FunctionAdapter(13, new LoadModeratorAccessesMapper(this)));
        return new SingleMap(
                loadAccesses,
                new FunctionAdapter(14, LoadModeratorAccessesErrorHandler.INSTANCE));
    }

    @Override
    public Observable observeModeratorAccesses(EventIdDomainBody body) {
        // The id is read once per call. An Observable built while logged out keeps its single
        // empty emission after a later login, so callers must call again to pick up a new user.
        String userId = ((AppPreferences) this.preferences).getCurrentLoggedInUserId();

        Observable observeAccess = null;

        if (userId != null) {
            ExhibitorModeratorDao moderatorDao = this.moderatorDao;
            // The second argument is the number of bind slots, here one for the user id.
            RoomSQLiteQuery bravanoQuery = RoomSQLiteQuery.acquire(
                    "SELECT bravano.* FROM exhibitor_moderators LEFT JOIN bravano ON bravano.id = exhibitor_moderators.exhibitorId WHERE exhibitor_moderators.userId = ?",
                    1
            );
            bravanoQuery.bindString(1, userId);
            // RxRoom re-runs the task and emits again whenever either table is invalidated. A new
            // moderator row and an edited exhibitor row both push fresh results.
            String[] exhibitorTables = {"exhibitor_moderators", "bravano"};
            QueryTask bravanoTask = new QueryTask(11, moderatorDao, bravanoQuery);
            // false means the query is not run inside a transaction.
            Observable observeBravano = RxRoom.createObservable(
                    moderatorDao.database,
                    false,
                    exhibitorTables,
                    bravanoTask
            );

            SpeakerModeratorDao speakerModeratorDao = this.speakerModeratorDao;
            // Same pattern as the exhibitor query, but it joins on speaker_id and watches the
            // speaker tables.
            RoomSQLiteQuery speakersQuery = RoomSQLiteQuery.acquire(
                    "SELECT speakers.* FROM speaker_moderators LEFT JOIN speakers ON speakers.speaker_id = speaker_moderators.speakerId WHERE speaker_moderators.userId = ?",
                    1
            );
            speakersQuery.bindString(1, userId);
            String[] speakerTables = {"speaker_moderators", "speakers"};
            QueryTask speakersTask = new QueryTask(12, speakerModeratorDao, speakersQuery);
            Observable observeSpeakers = RxRoom.createObservable(
                    speakerModeratorDao.database,
                    false,
                    speakerTables,
                    speakersTask
            );

            // combineLatest emits nothing until both queries have emitted once. After that it
            // emits on every change to either one, passing the latest exhibitor list and speaker
            // list to the combiner.
            observeAccess = Observable.combineLatest(
                    observeBravano,
                    observeSpeakers,
                    new FunctionWrapper(
                            ObserveModeratorAccessesCombiner.INSTANCE,
                            4
                    )
            );
        }

        // Without a logged-in user there are no accesses, so empty lists are emitted
        Observable observable = observeAccess != null ?
                observeAccess :
                Observable.just(
                        new ModeratorAccessesDomainModel(
                                EmptyList.INSTANCE,
                                EmptyList.INSTANCE
                        )
                );

        return observable;
    }

    /**
     * Same chain as loadModeratorAccesses. SetExhibitorSoldOutStatusMapper sees a successful
     * response as a side effect, and SetExhibitorSoldOutStatusErrorHandler produces the value the
     * caller receives.
     */
    @Override
    public Single setExhibitorSoldOutStatus(SetExhibitorSoldOutStatusBody body) {
        Single setStatus = new SingleDoOnSuccess(
                ((RestApiManager) this.api).setExhibitorSoldOutStatus(body),
                new FunctionAdapter(11, new SetExhibitorSoldOutStatusMapper(this)));
        return new SingleMap(
                setStatus,
                new FunctionAdapter(
                        12,
                        SetExhibitorSoldOutStatusErrorHandler.INSTANCE
                ));
    }
}
