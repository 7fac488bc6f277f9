/*
 * Replaces an event's badge configuration on whatever thread runs it. When the stored config is
 * absent or its id differs from the new one, it first runs the DAO's shared event-scoped
 * statement, bound to the event id, in its own transaction. In either case the new config is then
 * passed to insertNewEntities as a one-element list.
 */
package app.event.badge;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.checkin.EventBadgeConfigDao;
import app.event.domain.EventIdDomainBody;

import kotlin.jvm.internal.Intrinsics;

import com.quaderel.data.database.model.checkin.EventBadgeConfigDB;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;

public final class EventBadgeConfigUpdateRunnable implements Runnable {
    public final EventIdDomainBody domainBody;
    public final EventBadgeConfigDB newConfig;
    public final EventBadgeConfigDB storedConfig;
    public final EventBadgeStorage storage;

    public EventBadgeConfigUpdateRunnable(EventBadgeConfigDB storedConfig, EventBadgeConfigDB newConfig, EventBadgeStorage storage, EventIdDomainBody domainBody) {
        this.storedConfig = storedConfig;
        this.newConfig = newConfig;
        this.storage = storage;
        this.domainBody = domainBody;
    }

    @Override public void run() {
        // Fails fast on missing captured values before any database work starts.
        Intrinsics.checkNotNullParameter(this.storage, "this$0");
        Intrinsics.checkNotNullParameter(this.domainBody, "$domainBody");
        EventBadgeConfigDB eventBadgeConfigDB = this.storedConfig;
        // Short-circuiting leaves newConfig.id unread when nothing is stored. A stored id of 4
        // with a new id of 4 skips the statement, while a null stored config or a stored id of 5
        // runs it.
        boolean isEqual = eventBadgeConfigDB != null && eventBadgeConfigDB.id == this.newConfig.id;
        EventBadgeConfigDao eventBadgeConfigDao = this.storage.dataSource;
        // when the stored config is missing or has another id, run the event-scoped statement first
        if (!isEqual) {
            RoomDatabase __db = eventBadgeConfigDao.database;
            __db.assertNotSuspendingTransaction();
            // The shared statement is acquired from the DAO and must be released after use, which
            // the finally block does even when the update throws.
            SupportSQLiteStatement __sql = eventBadgeConfigDao.updateAdapter.acquire();
            long j = (long) this.domainBody.eventId;
            __sql.bindLong(1, j);
            __db.beginTransaction();
            try {
                __sql.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = eventBadgeConfigDao.updateAdapter;
                sharedSQLiteStatement.release(__sql);
            }
        }
        EventBadgeConfigDB eventBadgeConfigDB2 = this.newConfig;
        Intrinsics.checkNotNullExpressionValue(eventBadgeConfigDB2, "eventBadgeConfig");
        // The statement's transaction has already committed by now, so a failure in this insert
        // leaves that statement's effect in place.
        eventBadgeConfigDao.insertNewEntities(java.util.Collections.singletonList(eventBadgeConfigDB2));
    }
}
