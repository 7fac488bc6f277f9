package app.data.bravano;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;
import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;

import java.util.ArrayList;
import java.util.List;

/**
 * Exhibitor attachment DAO; each write runs in its own transaction, which is committed only if no
 * exception escapes.
 */
public final class ExhibitorAttachmentDao extends BaseEntityDao {
    public final ExhibitorAttachmentStatement __deletionAdapterOfExhibitorAttachmentDB;
    public final RoomDatabase __db;
    public final EntityInsertAdapter __insertAdapterOfExhibitorAttachmentDB;
    public final ExhibitorAttachmentStatement __updateAdapterOfExhibitorAttachmentDB;

    public ExhibitorAttachmentDao(RoomDatabase database) {
        this.__db = database;
        // Code 19 selects the attachment insert behaviour inside the shared insert adapter.
        this.__insertAdapterOfExhibitorAttachmentDB = new EntityInsertAdapter(this, database, 19);
        this.__deletionAdapterOfExhibitorAttachmentDB = new ExhibitorAttachmentStatement(database, 0);
        this.__updateAdapterOfExhibitorAttachmentDB = new ExhibitorAttachmentStatement(database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        ExhibitorAttachmentDB exhibitorAttachmentDB = (ExhibitorAttachmentDB) obj;
        // Fails fast when called from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfExhibitorAttachmentDB.handle(exhibitorAttachmentDB);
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
            // All rows are updated in one transaction, so any failure rolls back the whole batch.
            this.__updateAdapterOfExhibitorAttachmentDB.handleMultiple(arrayList);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        // No suspending-transaction check here, unlike the other writes; the base save runs inside
        // this transaction.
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
        ExhibitorAttachmentDB exhibitorAttachmentDB = (ExhibitorAttachmentDB) obj;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long insertedId = this.__insertAdapterOfExhibitorAttachmentDB.insertAndReturnId(exhibitorAttachmentDB);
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
            // Returns one row id per input row, in input order.
            List insertedIds = this.__insertAdapterOfExhibitorAttachmentDB.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertedIds;
        } finally {
            this.__db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<Integer> getDeletedAttachments(List<Integer> exhibitorIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT exhibitor_attachment_id FROM exhibitor_attachments WHERE exhibitorId IN (");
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

    public final void deleteAttachmentsByIds(List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM exhibitor_attachments WHERE exhibitor_attachment_id IN (");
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

    public final void deleteAttachments(List<ExhibitorAttachmentDB> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfExhibitorAttachmentDB.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
