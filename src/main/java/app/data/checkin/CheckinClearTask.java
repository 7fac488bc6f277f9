/*
 * Stores one page of loaded check-in users. When the request body has no lastUserId, it first
 * deletes every stored user with the DAO's shared delete statement, and then it inserts the
 * payload's users through the DAO. The DAO is read from the storage object passed as this$0, so
 * that storage's dataSource must be set before run is called.
 */
package app.data.checkin;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.checkin.PagedCheckInUsers;
import app.checkin2.LoadCheckInUsersDomainBody;
import app.database.checkin.CheckInUserDao;

import com.quaderel.data.storage.checkin.CheckInStorage;

public final class CheckinClearTask implements Runnable {

    public final LoadCheckInUsersDomainBody $domainBody;
    public final CheckInStorage this$0;
    public final PagedCheckInUsers $payload;

    public CheckinClearTask(LoadCheckInUsersDomainBody domainBody, CheckInStorage storage, PagedCheckInUsers payload) {
        this.$domainBody = domainBody;
        this.this$0 = storage;
        this.$payload = payload;
    }

    @Override
    public final void run() {
        LoadCheckInUsersDomainBody body = this.$domainBody;
        CheckInStorage storage = this.this$0;
        String lastUserId = body.lastUserId;
        CheckInUserDao dataSource = storage.dataSource;
        // no last user id means the first page: drop all stored users first
        if (lastUserId == null) {
            RoomDatabase database = dataSource.database;
            database.assertNotSuspendingTransaction();
            SharedSQLiteStatement deleteAll = dataSource.auxiliaryAdapter;
            SupportSQLiteStatement statement = deleteAll.acquire();
            // The delete and the following insertNewEntities run in separate transactions, so a failure
            // in between leaves the table empty.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                // Releasing in finally returns the shared statement for reuse even when the delete
                // throws; the exception still propagates and the insert below is skipped.
                deleteAll.release(statement);
            }
        }

        // Runs on every call; pages with a lastUserId skip the delete, so their users are written
        // next to the rows already stored.
        dataSource.insertNewEntities(this.$payload.users);
    }
}
