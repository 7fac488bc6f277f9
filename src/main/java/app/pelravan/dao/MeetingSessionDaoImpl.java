/*
 * Reads and writes rows of the meeting_sessions table through Room. Each of the five overridden
 * methods opens a transaction, runs its work, marks success and ends the transaction in finally,
 * so a thrown exception skips setTransactionSuccessful and the transaction rolls back. Single and
 * bulk writes go through the update adapter and id-returning writes through the insert adapter;
 * the two id queries are handed to RoomQueryHelpers.
 */
package app.pelravan.dao;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.pelravan.PelraVanMeetingSessionDB;

import converters.Converters;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

/** Room DAO for meeting sessions. */
public final class MeetingSessionDaoImpl extends BaseEntityDao {
    /**
     * Reached by MeetingSessionMutationAdapter and MeetingSessionQuery through their dao field.
     */
    public final Converters converter = new Converters();
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;
    public final MeetingSessionMutationAdapter updateAdapter;

    public MeetingSessionDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(this, __db, 8);
        new MeetingSessionMutationAdapter(this, __db, 0);
        // Kind 1 makes this adapter run the UPDATE statement keyed by meeting_session_id.
        this.updateAdapter = new MeetingSessionMutationAdapter(this, __db, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        PelraVanMeetingSessionDB pelraVanMeetingSessionDB = (PelraVanMeetingSessionDB) obj;
        RoomDatabase db = this.database;
        // Room's check that this blocking call is not made from inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the UPDATE for this one session, so it changes an existing row with the same id
            // instead of adding a row.
            this.updateAdapter.handle(pelraVanMeetingSessionDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        EntityInsertAdapter entityInsertAdapter;
        PelraVanMeetingSessionDB pelraVanMeetingSessionDB = (PelraVanMeetingSessionDB) obj;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entityInsertAdapter = this.insertAdapter;
            // The insert adapter gives back the new row id, which is returned after the
            // transaction is marked successful; the finally block still ends it.
            long insertAndReturnId = entityInsertAdapter.insertAndReturnId(pelraVanMeetingSessionDB);
            db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        EntityInsertAdapter entityInsertAdapter;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            entityInsertAdapter = this.insertAdapter;
            List insertAndReturnIdsList = entityInsertAdapter.insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            // The base class does the per-item work; wrapping it here makes the whole list commit
            // or roll back together.
            super.insertNewEntities(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The ids of the component's stored sessions. */
    public final List<Integer> getIds(int componentId) {
        return RoomQueryHelpers.queryIds(database, "SELECT meeting_session_id FROM meeting_sessions WHERE componentId = ?", componentId);
    }

    public final void deleteByIds(List<Integer> ids) {
        // The SQL text stops at the opening parenthesis of the IN list, leaving
        // RoomQueryHelpers.deleteByIds to complete it from ids; no transaction is opened here.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM meeting_sessions WHERE meeting_session_id IN (", ids);
    }
}
