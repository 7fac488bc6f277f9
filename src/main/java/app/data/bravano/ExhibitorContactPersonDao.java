package app.data.bravano;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Exhibitor contact person DAO; each write runs in one transaction that rolls back on any
 * exception.
 */
public final class ExhibitorContactPersonDao extends BaseEntityDao {
    public final ExhibitorContactPersonStatement __deletionAdapterOfExhibitorContactPersonDB;
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfExhibitorContactPersonDB;
    public final ExhibitorContactPersonStatement __updateAdapterOfExhibitorContactPersonDB;

    public ExhibitorContactPersonDao(RoomDatabase database) {
        this.__db = database;
        // Code 20 selects the contact-person insert behaviour inside the shared insert adapter.
        this.__insertAdapterOfExhibitorContactPersonDB = new EntityInsertAdapter(this, database, 20);
        this.__deletionAdapterOfExhibitorContactPersonDB = new ExhibitorContactPersonStatement(database, 0);
        this.__updateAdapterOfExhibitorContactPersonDB = new ExhibitorContactPersonStatement(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        ExhibitorContactPersonDB exhibitorContactPersonDB = (ExhibitorContactPersonDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfExhibitorContactPersonDB.handle(exhibitorContactPersonDB);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The batch update is all-or-nothing within one transaction.
            this.__updateAdapterOfExhibitorContactPersonDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        // No suspending-transaction check here; the base save runs inside this transaction.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        ExhibitorContactPersonDB exhibitorContactPersonDB = (ExhibitorContactPersonDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertedId = this.__insertAdapterOfExhibitorContactPersonDB.insertAndReturnId(exhibitorContactPersonDB);
            this.__db.setTransactionSuccessful();
            return insertedId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns ids in the order of the input list.
            List insertedIds = this.__insertAdapterOfExhibitorContactPersonDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<Integer> getDeletedContactPersons(List<Integer> exhibitorIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT id FROM exhibitor_contact_persons WHERE exhibitorId IN (");
        int inputSize = exhibitorIds.size();
        StringUtil.appendPlaceholders(builder, inputSize);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), inputSize);
        int index = 1;
        for (Integer exhibitorId : exhibitorIds) {
            if (exhibitorId == null) {
                query.bindNull(index);
            } else {
                query.bindLong(index, exhibitorId);
            }
            index++;
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            List<Integer> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getInt(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void deleteContactPersonsByIds(List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM exhibitor_contact_persons WHERE id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement statement = __db.compileStatement(builder.toString());
        int index = 1;
        for (Integer id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    public final void deleteContactPersons(List<ExhibitorContactPersonDB> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfExhibitorContactPersonDB.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
