/*
 * Stores a batch of discussion posts with their authors for one session. Users that are present
 * are saved first. Next, the DAO's clear-flags statement runs for the request's session id inside
 * its own transaction. Finally, one post per list element is handed to the session speaker DAO.
 */
package app.agenda.transactions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AlreNorPostWithUserDB;
import app.database.dao.BaseEntityDao;
import app.session.requests.LoadAlreNorPostsDomainBody;

import com.quaderel.data.database.dao.session.AlreNorPostDao;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.storage.agenda.SessionsStorage;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaUserRunnable implements Runnable {

    public final SessionsStorage owner;
    /**
     * Each element must be an AlreNorPostWithUserDB, because both loops in run cast every element
     * to that type.
     */
    public final List users;
    public final LoadAlreNorPostsDomainBody domainBody;

    public AgendaUserRunnable(SessionsStorage sessionsStorage, List list, LoadAlreNorPostsDomainBody loadAlreNorPostsDomainBody) {
        this.owner = sessionsStorage;
        this.users = list;
        this.domainBody = loadAlreNorPostsDomainBody;
    }

    @Override
    public final void run() {
        SessionsStorage sessionsStorage = this.owner;
        Intrinsics.checkNotNullParameter(sessionsStorage, "this$0");
        LoadAlreNorPostsDomainBody loadAlreNorPostsDomainBody = this.domainBody;
        Intrinsics.checkNotNullParameter(loadAlreNorPostsDomainBody, "$domainBody");
        Iterable list = this.users;
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // Collects only users that are present; an element with a null user still has its post
        // inserted below.
        ArrayList arrayList = new ArrayList();
        for (AlreNorPostWithUserDB alreNorPostWithUserDB : (Iterable<AlreNorPostWithUserDB>) list) {
            UserDB userDB = alreNorPostWithUserDB.user;
            if (userDB != null) {
                arrayList.add(userDB);
            }
        }
        sessionsStorage.userDao.saveUsers(arrayList);
        BaseEntityDao postDao = sessionsStorage.sessionSpeakerDao;

        // The cast assumes sessionSpeakerDao is a AlreNorPostDao; if not, it throws
        // ClassCastException before anything is cleared.
        AlreNorPostDao userSpeakerDao = (AlreNorPostDao) postDao;
        RoomDatabase database = userSpeakerDao.__db;
        // Throws when called inside a Room suspending transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearFlagsQuery = userSpeakerDao.__preparedStmtOfClearFlags;
        SupportSQLiteStatement acquire = clearFlagsQuery.acquire();
        // The request body's session id is the statement's only bound parameter.
        long sessionId = loadAlreNorPostsDomainBody.sessionId;
        acquire.bindLong(1, sessionId);
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction and returns the shared statement, even if the update
            // throws.
            database.endTransaction();
            clearFlagsQuery.release(acquire);
        }

        // Presized to the list's size when it is a Collection, or 10 otherwise; it gets one post
        // per element, including elements whose user was null.
        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AlreNorPostWithUserDB alreNorPost : (Iterable<AlreNorPostWithUserDB>) list) {
            arrayList2.add(alreNorPost.alreNorPost);
        }
        // Posts are inserted only after the clear has finished, in the list's order.
        postDao.insertNewEntities(arrayList2);
    }
}
