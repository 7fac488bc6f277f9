/*
 * Serves speakers, their details and their categories within sessions, from the Room database and
 * the REST API. Reads bind a RoomSQLiteQuery, run it through a SpeakerQueryCallable or QueryTask
 * with RxRoom, and pass results through one or more ConsumerFunctionAdapter steps; the Observables
 * re-query whenever Room reports a change to their listed tables. loadSpeakers fetches from
 * RestApiManager and runs a callback with this storage and the body before mapping, while
 * loadSpeaker reads the cached row first and decides the next step from it.
 * insertSpeakerWithDetails writes a speaker and its optional details in one transaction.
 */
package com.quaderel.data.storage.speakers;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import speaker.SpeakerWithSpeakerDetails;

import com.quaderel.data.database.RoomDB;
import com.quaderel.data.database.model.speaker.SpeakerDetailsDB;
import com.quaderel.data.rest.RestApiManager;

import app.speaker.db.SpeakerCategoryDao;
import app.speaker.db.SpeakerDaoImpl;
import app.speaker.db.SpeakerQueryCallable;

import com.quaderel.data.rest.RestDataRepository;

import app.domain.body2.CheckIfComponentDataIsLoadedDomainBody;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import app.room.query.QueryTask;

import speakers.adapters.ConsumerFunctionAdapter;

import com.quaderel.domain.repository.SpeakersRepository;

import speakers.SpeakersSearchParams;

import app.speaker.requests.LoadSpeakersDomainBody;
import app.speaker.requests.ObserveSpeakersDomainBody;

public final class SpeakersStorage implements SpeakersRepository {
    public final SpeakerCategoryDao sessionSpeakerDao;
    public final RestDataRepository api;
    public final RoomDB database;
    public final SpeakerDaoImpl speakerDao;

    public SpeakersStorage(RoomDB database, SpeakerCategoryDao sessionSpeakerDao,
                           SpeakerDaoImpl speakerDao, RestDataRepository api) {
        this.database = database;
        this.speakerDao = speakerDao;
        this.sessionSpeakerDao = sessionSpeakerDao;
        this.api = api;
    }

    @Override
    public final Single isComponentDataLoaded(CheckIfComponentDataIsLoadedDomainBody body) {
        final SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        int i = body.component.id;
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                + "speakers.*, speaker_details.* from speakers LEFT JOIN " +
                "speaker_details ON speakers.speaker_id = speaker_details.speakerId " +
                "WHERE speakerComponentId=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) i);
        final int i2 = 4;
        return new SingleMap(RxRoom.createSingle(new SpeakerQueryCallable(speakerDaoImpl,
                roomSQLiteQueryAcquire, i2)), new ConsumerFunctionAdapter(3,
                IsComponentDataLoadedPredicate.INSTANCE));
    }

    @Override
    public final Single loadSpeaker(final int eventId, final String speakerId) {
        final SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        // speaker_id is bound as a string, and LIMIT 1 caps the read at one row.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                + "speakers.*, speaker_details.* from speakers LEFT JOIN " +
                "speaker_details ON speakers.speaker_id = speaker_details.speakerId " +
                "WHERE speaker_id=? LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, speakerId);
        // Reads the cached speaker first. The inner step gets the event and speaker ids along
        // with this storage, so what it does next can depend on whether the row was found; its
        // output is then mapped again.
        final Single mapped = new SingleMap(new SingleFlatMap(RxRoom.createSingle(new SpeakerQueryCallable(speakerDaoImpl,
                        roomSQLiteQueryAcquire, 1)), new ConsumerFunctionAdapter(7,
                        new LoadSpeakerRemoteLambda(this, eventId, speakerId))),
                new ConsumerFunctionAdapter(8, LoadSpeakerFilter.INSTANCE));
        return mapped;
    }

    @Override
    public final Single loadSpeakers(final LoadSpeakersDomainBody body) {
        // Fetches by event and component id; the LoadSpeakersTransactionLambda callback gets this
        // storage and the body and runs on the raw response before LoadSpeakersFilter maps it. A
        // failed request skips both steps.
        return new SingleMap(new SingleDoOnSuccess(((RestApiManager) this.api).getSpeakers(body.eventId, body.componentId), new ConsumerFunctionAdapter(9, new LoadSpeakersTransactionLambda(this, body))), new ConsumerFunctionAdapter(10, LoadSpeakersFilter.INSTANCE));
    }

    @Override
    public final Observable observeSpeaker(String speakerId) {
        final SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                + "speakers.*, speaker_details.* from speakers LEFT JOIN " +
                "speaker_details ON speakers.speaker_id = speaker_details.speakerId " +
                "WHERE speaker_id=? LIMIT 1", 1);
        roomSQLiteQueryAcquire.bindString(1, speakerId);
        return new ObservableMap(RxRoom.createObservable(speakerDaoImpl.database,
                false, new String[]{"speakers", "speaker_details"}, new SpeakerQueryCallable(speakerDaoImpl,
                        roomSQLiteQueryAcquire, 3)), new ConsumerFunctionAdapter(1,
                new ObserveSpeakerMapper()));
    }

    @Override
    public final Observable observeSpeakerCategoriesFromDatabase(int sessionId) {
        final SpeakerCategoryDao speakerCategoryDao = this.sessionSpeakerDao;
        // Category and join columns get sc_ and ssj_ aliases so they stay apart from the
        // speakers.* columns in one flat row; order is backquoted because ORDER is an SQL keyword.
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                + "speakers.*, speaker_categories.id as sc_id, speaker_categories.title as sc_title, " +
                "speaker_categories.`order` as sc_order, speaker_categories.visibleInDetails as sc_visibleInDetails, " +
                "speaker_categories.visibleOnList as sc_visibleOnList, session_speaker_join.`order` as ssj_speakerOrder " +
                "FROM session_speaker_join INNER JOIN speaker_categories ON session_speaker_join.speakerCategoryId" +
                " = speaker_categories.id INNER JOIN speakers ON session_speaker_join.speakerId = speakers.speaker_id " +
                "WHERE session_speaker_join.sessionId=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) sessionId);
        // All three joined tables are observed, so a change to any of them re-emits the list.
        final Observable observableMapLibrary = new ObservableMap(RxRoom.createObservable(speakerCategoryDao.__db,
                false, new String[]{"session_speaker_join", "speaker_categories", "speakers"},
                new QueryTask(25, speakerCategoryDao, roomSQLiteQueryAcquire)), new ConsumerFunctionAdapter(6,
                new ObserveSpeakerCategoriesMapper()));
        return observableMapLibrary;
    }

    @Override
    public final Observable observeSpeakers(final ObserveSpeakersDomainBody body) {
        SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        int speakerComponentId = body.componentId;
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT "
                + "speakers.*, speaker_details.* from speakers LEFT JOIN " +
                "speaker_details ON speakers.speaker_id = speaker_details.speakerId " +
                "WHERE speakerComponentId=?", 1);
        roomSQLiteQueryAcquire.bindLong(1, (long) speakerComponentId);
        // The inner map with ObserveSpeakersSortFunction runs on each emitted list first, and
        // ObserveSpeakersWithDetailsMapper receives its output, so swapping the two changes what
        // each step is given.
        final Observable observableMapLibrary = new ObservableMap(new ObservableMap(RxRoom.createObservable(speakerDaoImpl.database,
                false, new String[]{"speakers", "speaker_details"}, new SpeakerQueryCallable(speakerDaoImpl,
                        roomSQLiteQueryAcquire, 2)), new ConsumerFunctionAdapter(4,
                ObserveSpeakersSortFunction.INSTANCE)), new ConsumerFunctionAdapter(5,
                new ObserveSpeakersWithDetailsMapper()));
        return observableMapLibrary;
    }

    @Override
    public final Single searchSpeakers(SpeakersSearchParams searchParams) {
        SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        int searchComponentId = searchParams.componentId;
        String str = searchParams.query;
        RoomSQLiteQuery roomSQLiteQueryAcquire2 = RoomSQLiteQuery.acquire("SELECT * " +
                "FROM speakers WHERE speakerComponentId=? AND " +
                "(firstName LIKE '%' || ? || '%' " +
                "OR lastName LIKE '%' || ? || '%' " +
                "OR position LIKE '%' || ? || '%' " +
                "OR company LIKE '%' || ? || '%')", 5);
        // The same query string fills all four LIKE slots, 2 to 5: for "ann" each becomes "%ann%",
        // so a hit in any one column is enough. A null query binds NULL to each, so no row
        // matches.
        roomSQLiteQueryAcquire2.bindLong(1, (long) searchComponentId);
        if (str == null) {
            roomSQLiteQueryAcquire2.bindNull(2);
        } else {
            roomSQLiteQueryAcquire2.bindString(2, str);
        }
        if (str == null) {
            roomSQLiteQueryAcquire2.bindNull(3);
        } else {
            roomSQLiteQueryAcquire2.bindString(3, str);
        }
        if (str == null) {
            roomSQLiteQueryAcquire2.bindNull(4);
        } else {
            roomSQLiteQueryAcquire2.bindString(4, str);
        }
        if (str == null) {
            roomSQLiteQueryAcquire2.bindNull(5);
        } else {
            roomSQLiteQueryAcquire2.bindString(5, str);
        }
        final int i = 0;
        return new SingleMap(RxRoom.createSingle(new SpeakerQueryCallable(speakerDaoImpl,
                roomSQLiteQueryAcquire2, i)), new ConsumerFunctionAdapter(2,
                new SearchSpeakersMapper()));
    }

    // Stores the speaker and, if present, its details inside one outer transaction.
    public final void insertSpeakerWithDetails(SpeakerWithSpeakerDetails speakerWithDetails) {
        SpeakerDaoImpl speakerDaoImpl = this.speakerDao;
        // The outer transaction makes the speaker insert and the details insert commit or roll
        // back together.
        RoomDatabase transactionDatabase = speakerDaoImpl.database;
        transactionDatabase.beginTransaction();
        try {
            speakerDaoImpl.insertIfMissing(speakerWithDetails.speaker);
            SpeakerDetailsDB speakerDetails = speakerWithDetails.speakerDetails;
            // A speaker without details stores only the speaker row.
            if (speakerDetails != null) {
                RoomDatabase detailsDatabase = speakerDaoImpl.database;
                detailsDatabase.assertNotSuspendingTransaction();
                // This transaction nests inside the outer one; an exception from the insert skips
                // both setTransactionSuccessful calls, so the finally blocks end both transactions
                // unmarked and the speaker insert is rolled back as well.
                detailsDatabase.beginTransaction();
                try {
                    speakerDaoImpl.otherSpeakerInsertAdapter.insert(speakerDetails);
                    detailsDatabase.setTransactionSuccessful();
                } finally {
                    detailsDatabase.endTransaction();
                }
            }
            // Reached only after both inserts returned; the finally block ends the transaction in
            // every case, committing only when it was marked here.
            transactionDatabase.setTransactionSuccessful();
        } finally {
            transactionDatabase.endTransaction();
        }
    }
}
