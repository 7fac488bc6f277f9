/*
 * Writes rows that link users to an event, a component or a session, each kind through its own
 * insert adapter, all sharing one RoomDatabase. Each static insert method first builds one join
 * row per UserDB, pairing the user's id with the given target id, and then hands the whole batch
 * to the matching adapter inside a single Room transaction. The transaction either commits every
 * row of the batch or, if the insert throws, none of them.
 */
package app.attendee.dao;

import androidx.room.RoomDatabase;

import app.pelravan.dao.RoomQueryHelpers;
import converters.Converters;

import com.quaderel.data.database.model.attendee.ComponentUserJoinDB;
import com.quaderel.data.database.model.attendee.EventUserJoinDB;
import com.quaderel.data.database.model.session.SessionUserJoinDB;
import com.quaderel.data.database.model.user.UserDB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserJoinDao {
    /**
     * Shared with UserListQuery, which reads it when it turns tag columns into lists.
     */
    public final Converters converter = new Converters();
    public final RoomDatabase database;
    public final UserJoinInsertAdapter eventJoinInserter;
    public final UserJoinInsertAdapter componentJoinInserter;
    public final UserJoinInsertAdapter sessionJoinInserter;
    public final UserJoinDeleteAdapter eventJoinDeleter;
    public final UserJoinDeleteAdapter componentJoinDeleter;
    public final UserJoinDeleteAdapter sessionJoinDeleter;

    /**
     * All six adapters are built on the same database, so their writes join whatever transaction
     * is open on it. Each gets a different int argument.
     */
    public UserJoinDao(RoomDatabase database) {
        this.database = database;
        this.eventJoinInserter = new UserJoinInsertAdapter(database, 0);
        this.componentJoinInserter = new UserJoinInsertAdapter(database, 1);
        this.sessionJoinInserter = new UserJoinInsertAdapter(database, 2);
        this.eventJoinDeleter = new UserJoinDeleteAdapter(database, 0);
        this.componentJoinDeleter = new UserJoinDeleteAdapter(database, 1);
        this.sessionJoinDeleter = new UserJoinDeleteAdapter(database, 2);
    }


    /**
     * Links every user in the list to the event with the given id. The list returned by the
     * helper, built from the input and the name attendeeList, is the batch that receives the join
     * rows.
     */
    public static void insertEventJoins(UserJoinDao dao, int id, List list) {
        ArrayList arrayList = RoomQueryHelpers.newNonNullArrayList(list, "attendeeList");
        Iterator iterator1 = list.iterator();
        while (iterator1.hasNext()) {
            // The user id goes first and the event id second. An element that is not a UserDB
            // throws ClassCastException here, before any transaction is opened.
            arrayList.add(new EventUserJoinDB(((UserDB) iterator1.next()).id, id));
        }
        RoomDatabase database = dao.database;
        // Room's transaction protocol is used: if insert throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls the whole batch back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.eventJoinInserter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does the same for components, but collects the join rows in a plain new ArrayList instead of
     * going through the helper.
     */
    public static void insertComponentJoins(UserJoinDao dao, int i, ArrayList arrayList) {
        ArrayList<Object> arrayList2 = new ArrayList<>();
        Iterator iterator1 = arrayList.iterator();
        while (iterator1.hasNext()) {
            arrayList2.add(new ComponentUserJoinDB(((UserDB) iterator1.next()).id, i));
        }
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.componentJoinInserter.insert(arrayList2);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does the same for sessions, with the same helper call and the same transaction handling as
     * insertEventJoins.
     */
    public static void insertSessionJoins(UserJoinDao dao, int id, List list) {
        ArrayList arrayList = RoomQueryHelpers.newNonNullArrayList(list, "attendeeList");
        Iterator iterator1 = list.iterator();
        while (iterator1.hasNext()) {
            arrayList.add(new SessionUserJoinDB(((UserDB) iterator1.next()).id, id));
        }
        RoomDatabase database = dao.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            dao.sessionJoinInserter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

}
