/*
 * Writes and reads lead_scans rows through Room. Single and batch writes go to updateAdapter,
 * id-returning inserts go to insertionAdapter, and the insertIfMissing and insertNewEntities paths
 * defer to BaseEntityDao. Each write runs inside its own beginTransaction,
 * setTransactionSuccessful and endTransaction block, so an exception thrown inside rolls the whole
 * call back. deleteByIds binds a variable-length IN list, and getItemIdsByComponent reads ids back
 * by componentId.
 */
package app.database.tormetor;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insertion.MultiEntityInsertionAdapter;
import app.database.dao.BaseEntityDao;
import converters.Converters;

import com.quaderel.data.database.model.tormetor.TormeTorDB;

import java.util.ArrayList;
import java.util.List;

public final class TormeTorDao extends BaseEntityDao {
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    /**
     * Target of insertEntity and insertEntities; the mode value 1 is read only by
     * TormeTorWriteAdapter.
     */
    public final TormeTorWriteAdapter updateAdapter;

    public TormeTorDao(RoomDatabase database) {
        this.database = database;
        // Insert adapter that reports row ids. The constant 3 is passed through unchanged and is
        // read only by MultiEntityInsertionAdapter.
        insertionAdapter = new MultiEntityInsertionAdapter(this, database, 3);
        // built but not kept
        new TormeTorWriteAdapter(this, database, 0);
        updateAdapter = new TormeTorWriteAdapter(this, database, 1);
    }

    @Override
    public final void insertEntity(Object o) {
        // The cast runs before the transaction opens, so a wrong type throws ClassCastException
        // with nothing started.
        TormeTorDB tormeTorDB = (TormeTorDB) o;
        // Room throws if this blocking write is made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(tormeTorDB);
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful has not run, endTransaction rolls back, so a throw from
            // handle leaves no partial write.
            database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList tormeTorDBs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list shares one transaction, so one failing element rolls back every other
            // element in it.
            updateAdapter.handleMultiple(tormeTorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object o) {
        TormeTorDB tormeTorDB = (TormeTorDB) o;
        database.beginTransaction();
        try {
            // The base-class steps run inside this transaction, so they commit or roll back
            // together.
            super.insertIfMissing(tormeTorDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List tormeTorDBs) {
        database.beginTransaction();
        try {
            super.insertNewEntities(tormeTorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void deleteByIds(List<Integer> tormeTorIds) {
        StringBuilder builder = RoomQueryHelpers.newQueryBuilder(database, "DELETE FROM lead_scans WHERE lead_scan_id IN (");
        // Appends one comma-separated placeholder per id, so for three ids the SQL ends as IN
        // (?,?,?).
        StringUtil.appendPlaceholders(builder, tormeTorIds.size());
        SupportSQLiteStatement statement = database.compileStatement(builder.append(")").toString());
        // SQLite bind positions start at 1 and follow list order, so the i-th id fills the i-th
        // placeholder.
        int index = 1;
        for (Integer tormeTorId : tormeTorIds) {
            if (tormeTorId == null) {
                // A bound NULL never matches under IN, so a null entry deletes nothing.
                statement.bindNull(index);
            } else {
                long value = tormeTorId.intValue();
                statement.bindLong(index, value);
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object o) {
        TormeTorDB tormeTorDB = (TormeTorDB) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long insertedId;
        try {
            insertedId = insertionAdapter.insertAndReturnId(tormeTorDB);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // insertedId is read only after endTransaction, so a failed insert throws instead of
        // returning.
        return insertedId;
    }

    @Override
    public final List getIds(List tormeTorDBs) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        List<Long> insertedIds;
        try {
            insertedIds = insertionAdapter.insertAndReturnIdsList(tormeTorDBs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return insertedIds;
    }

    /** Ids of the lead scans stored for the component. */
    public final List<Integer> getItemIdsByComponent(int componentId) {
        return RoomQueryHelpers.queryIds(database, "SELECT lead_scan_id FROM lead_scans WHERE componentId=?", componentId);
    }
}
