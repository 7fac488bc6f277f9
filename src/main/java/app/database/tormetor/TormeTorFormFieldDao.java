/*
 * Reads and writes rows of lead_scan_form_fields in the same shape as TormeTorFormDao: the
 * constructor builds the insert and update adapters and three shared update statements, and the
 * write methods run them inside a transaction that rolls back if an exception escapes before
 * setTransactionSuccessful. The shared statements are public so UpdateFieldStringCallable and
 * UpdateFormStringCallable can acquire them for label, field id and type updates.
 */
package app.database.tormetor;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TormeTorFormFieldDao extends BaseEntityDao {
    public final Converters converters = new Converters();
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter __insertAdapterOfTormeTorFormFieldDB;
    public final TormeTorFormFieldDeleteOrUpdateAdapter __updateAdapterOfTormeTorFormFieldDB;
    public final TormeTorFormFieldUpdateStatement updateLabelStatement;
    public final TormeTorFormFieldUpdateStatement updateFieldIdStatement;
    public final TormeTorFormFieldUpdateStatement updateTypeStatement;

    public TormeTorFormFieldDao(RoomDatabase database) {
        this.__db = database;
        // The integer picks the insertion behaviour inside MultiEntityInsertionAdapter.
        __insertAdapterOfTormeTorFormFieldDB = new MultiEntityInsertionAdapter(this, database, 5);
        new TormeTorFormFieldDeleteOrUpdateAdapter(this, database, 0);
        __updateAdapterOfTormeTorFormFieldDB = new TormeTorFormFieldDeleteOrUpdateAdapter(this, database, 1);
        // Kinds 0, 1 and 2 select the label, fieldId and type updates of
        // TormeTorFormFieldUpdateStatement; each binds the new value in slot 1 and the field row
        // id in slot 2.
        updateLabelStatement = new TormeTorFormFieldUpdateStatement(database, 0);
        updateFieldIdStatement = new TormeTorFormFieldUpdateStatement(database, 1);
        updateTypeStatement = new TormeTorFormFieldUpdateStatement(database, 2);
    }

    @Override
    public final void insertEntity(Object o) {
        TormeTorFormFieldDB entity = (TormeTorFormFieldDB) o;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTormeTorFormFieldDB.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfTormeTorFormFieldDB.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object o) {
        TormeTorFormFieldDB entity = (TormeTorFormFieldDB) o;
        // The transaction makes whatever the base implementation writes commit or roll back
        // together.
        this.__db.beginTransaction();
        try {
            super.insertIfMissing(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List items) {
        // An exception escaping part way through the items rolls back every write already made for
        // them.
        this.__db.beginTransaction();
        try {
            super.insertNewEntities(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object o) {
        TormeTorFormFieldDB entity = (TormeTorFormFieldDB) o;
        long _result;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id the insert adapter reports, with the insert in its own
            // transaction.
            _result = this.__insertAdapterOfTormeTorFormFieldDB.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List getIds(List items) {
        List<Long> _result;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Batch form of getIdOf: all items are inserted in one transaction, so an exception
            // leaves none of them stored.
            _result = this.__insertAdapterOfTormeTorFormFieldDB.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
        return _result;
    }

    /** Deletes the fields of the given forms. */
    public final void deleteByFormIds(List<Integer> formIds) {
        // The SQL is passed only up to the open parenthesis of the IN list, together with formIds,
        // the same prefix form that TormeTorFormDao.deleteByIds completes with one placeholder per
        // id.
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM lead_scan_form_fields WHERE tormeTorFormId IN (", formIds);
    }
}
