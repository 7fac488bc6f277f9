/*
 * Stores one page of attendees for a component and links all of them but one to it. When the
 * request carries no lastAttendeeId, the component's existing join rows are deleted first, so the
 * page replaces them; otherwise joins are only added. The page's users are saved through the
 * component DAO before the join insert, and the two steps run in separate transactions.
 */
package attendees;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attendee.dao.UserJoinDao;
import app.domain.attendees.LoadAttendeesFromComponentBody;
import app.user.db.PagedUsersDB;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.storage.attendee.AttendeeStorage;

import java.util.ArrayList;
import java.util.List;

public final class AttendeeRemoveUserRunnable implements Runnable {
    public final LoadAttendeesFromComponentBody domainBody;
    public final AttendeeStorage storage;
    public final PagedUsersDB source;
    public final String userId;

    public AttendeeRemoveUserRunnable(LoadAttendeesFromComponentBody loadAttendeesFromComponentBody, AttendeeStorage attendeeStorage, PagedUsersDB pagedUsersDB, String str) {
        this.domainBody = loadAttendeesFromComponentBody;
        this.storage = attendeeStorage;
        this.source = pagedUsersDB;
        this.userId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LoadAttendeesFromComponentBody loadAttendeesFromComponentBody = this.domainBody;
        // Throws NullPointerException if the request body or the storage is null, before any
        // database work.
        Intrinsics.checkNotNullParameter(loadAttendeesFromComponentBody, "$domainBody");
        AttendeeStorage attendeeStorage = this.storage;
        Intrinsics.checkNotNullParameter(attendeeStorage, "this$0");
        String lastAttendeeId = loadAttendeesFromComponentBody.lastAttendeeId;
        int componentId = loadAttendeesFromComponentBody.componentId;
        UserJoinDao userJoinDao = attendeeStorage.userDao;
        if (lastAttendeeId == null) {
            RoomDatabase database = userJoinDao.database;
            database.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleter = userJoinDao.componentJoinDeleter;
            // The shared delete statement is bound to componentId at placeholder 1. It is released
            // in finally, so the next caller can reuse it even if the delete throws.
            SupportSQLiteStatement acquire = deleter.acquire();
            acquire.bindLong(1, componentId);
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                deleter.release(acquire);
            }
        }
        PagedUsersDB pagedUsersDB = this.source;
        // Every user of the page is saved, the excluded one included; only the join step below
        // filters.
        attendeeStorage.componentDao.saveUsers(pagedUsersDB.users);
        List list = pagedUsersDB.users;
        // Every user except the one identified by userId gets joined to the component
        ArrayList arrayList = new ArrayList();
        for (Object user : list) {
            // Intrinsics.areEqual tolerates null: with userId null, only users whose id is also
            // null are dropped. Example: users a, b, c with userId b leaves a and c.
            if (!Intrinsics.areEqual(((UserDB) user).id, this.userId)) {
                arrayList.add(user);
            }
        }
        RoomDatabase database = userJoinDao.database;
        database.beginTransaction();
        try {
            // Joins for the filtered users are written in one transaction, so a failure leaves
            // none of this page's joins.
            UserJoinDao.insertComponentJoins(userJoinDao, componentId, arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
