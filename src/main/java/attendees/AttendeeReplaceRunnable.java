/*
 * Stores one page of attendees and links every one of them to either an agenda session (kind 0) or
 * an event (any other kind). Both branches follow the same steps. When the request carries no
 * lastAttendeeId, the target's existing join rows are first removed with a shared delete
 * statement. The page's users are then saved through the component DAO and joined to the target id
 * in a separate transaction. No user is filtered out.
 */
package attendees;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.attendee.dao.UserJoinDao;
import app.domain.attendees.LoadAttendeesFromAgendaSessionBody;
import app.domain.attendees.LoadAttendeesFromEventBody;
import app.user.db.PagedUsersDB;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.storage.attendee.AttendeeStorage;

import java.util.List;

public final class AttendeeReplaceRunnable implements Runnable {
    /**
     * Selects both the branch and the type domainBody is cast to; a body of the wrong type for the
     * kind throws ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Must be a LoadAttendeesFromAgendaSessionBody for kind 0 and a LoadAttendeesFromEventBody for
     * any other kind.
     */
    public final Object domainBody;
    public final AttendeeStorage storage;
    public final PagedUsersDB source;

    public AttendeeReplaceRunnable(Object obj, AttendeeStorage attendeeStorage, PagedUsersDB pagedUsersDB, int kind) {
        this.kind = kind;
        this.domainBody = obj;
        this.storage = attendeeStorage;
        this.source = pagedUsersDB;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PagedUsersDB pagedUsersDB = this.source;
        AttendeeStorage attendeeStorage = this.storage;
        switch (this.kind) {
            case 0: {
                LoadAttendeesFromAgendaSessionBody loadAttendeesFromAgendaSessionBody = (LoadAttendeesFromAgendaSessionBody) this.domainBody;
                // Throws NullPointerException on a null body or storage before any row is touched.
                Intrinsics.checkNotNullParameter(loadAttendeesFromAgendaSessionBody, "$domainBody");
                Intrinsics.checkNotNullParameter(attendeeStorage, "this$0");
                String lastAttendeeId = loadAttendeesFromAgendaSessionBody.lastAttendeeId;
                int agendaSessionId = loadAttendeesFromAgendaSessionBody.agendaSessionId;
                UserJoinDao userJoinDao = attendeeStorage.userDao;
                // A null lastAttendeeId replaces the session's joins entirely; a non-null one
                // keeps existing joins and appends.
                if (lastAttendeeId == null) {
                    RoomDatabase database = userJoinDao.database;
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement deleter = userJoinDao.sessionJoinDeleter;
                    // The statement is acquired, bound to agendaSessionId at placeholder 1 and
                    // executed. It is then released in finally, so it returns for reuse even when
                    // the delete throws.
                    SupportSQLiteStatement acquire = deleter.acquire();
                    acquire.bindLong(1, agendaSessionId);
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        deleter.release(acquire);
                    }
                }
                List list = pagedUsersDB.users;
                // Saved outside any transaction opened here, so a failure in the join step below
                // leaves these users saved but unlinked.
                attendeeStorage.componentDao.saveUsers(list);
                List users = pagedUsersDB.users;
                RoomDatabase database = userJoinDao.database;
                database.beginTransaction();
                try {
                    // The whole page is joined in one transaction, and a throw rolls back every
                    // join of this page.
                    UserJoinDao.insertSessionJoins(userJoinDao, agendaSessionId, users);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            }
            default: {
                LoadAttendeesFromEventBody loadAttendeesFromEventBody = (LoadAttendeesFromEventBody) this.domainBody;
                Intrinsics.checkNotNullParameter(loadAttendeesFromEventBody, "$domainBody");
                Intrinsics.checkNotNullParameter(attendeeStorage, "this$0");
                String lastAttendeeId = loadAttendeesFromEventBody.lastAttendeeId;
                int eventId = loadAttendeesFromEventBody.eventId;
                UserJoinDao userJoinDao = attendeeStorage.userDao;
                if (lastAttendeeId == null) {
                    RoomDatabase database = userJoinDao.database;
                    database.assertNotSuspendingTransaction();
                    // Same flow as the session branch, using the event deleter with eventId bound
                    // at placeholder 1.
                    SharedSQLiteStatement deleter = userJoinDao.eventJoinDeleter;
                    SupportSQLiteStatement acquire = deleter.acquire();
                    acquire.bindLong(1, eventId);
                    database.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                        deleter.release(acquire);
                    }
                }
                List list = pagedUsersDB.users;
                attendeeStorage.componentDao.saveUsers(list);
                List users = pagedUsersDB.users;
                RoomDatabase database = userJoinDao.database;
                database.beginTransaction();
                try {
                    // Joins every user of the page to eventId; unlike the component variant, no
                    // user is excluded.
                    UserJoinDao.insertEventJoins(userJoinDao, eventId, users);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            }
        }
    }
}
