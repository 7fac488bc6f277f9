/*
 * Writes InteractiveMapLocationExhibitorJoinDB rows through Room and wraps each operation in its
 * own database transaction, which commits only when the adapter call returns normally. getIdOf and
 * getIds go through the insertion adapter and return the new row ids. insertEntity and
 * insertEntities go through the adapter stored in the update field. insertNewEntities runs the
 * inherited logic inside one transaction. All adapters share the RoomDatabase passed to the
 * constructor.
 */
package app.database.insertion;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.interactivemap.InteractiveMapLocationExhibitorJoinDB;

import java.util.ArrayList;
import java.util.List;

public final class InteractiveMapLocationExhibitorJoinWriter extends BaseEntityDao {
    public final RoomDatabase __db;

    public final MultiEntityInsertionAdapter __insertionAdapterOfInteractiveMapLocationExhibitorJoinDB;

    public final ExhibitorJoinDeleteUpdateAdapter __updateAdapterOfInteractiveMapLocationExhibitorJoinDB;

    public InteractiveMapLocationExhibitorJoinWriter(RoomDatabase __db) {
        this.__db = __db;
        // The trailing integer is a selector read by MultiEntityInsertionAdapter; the shape writer
        // builds the same class with 2.
        this.__insertionAdapterOfInteractiveMapLocationExhibitorJoinDB = new MultiEntityInsertionAdapter(this, __db, 1);
        // the delete adapter is created but never kept
        new ExhibitorJoinDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfInteractiveMapLocationExhibitorJoinDB = new ExhibitorJoinDeleteUpdateAdapter(__db, 1);
    }

    @Override
    public final long getIdOf(Object obj) {
        InteractiveMapLocationExhibitorJoinDB entity = (InteractiveMapLocationExhibitorJoinDB) obj;
        final long _result;
        // Room checks that no suspending transaction is active before beginTransaction; if the
        // insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the row back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _result = __insertionAdapterOfInteractiveMapLocationExhibitorJoinDB.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final List getIds(List obj) {
        final List<Long> _result;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element is inserted inside this one transaction, so a failure on any element
            // also undoes the earlier ones; the id list comes straight from the adapter.
            _result = __insertionAdapterOfInteractiveMapLocationExhibitorJoinDB.insertAndReturnIdsList(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final void insertEntity(Object obj) {
        InteractiveMapLocationExhibitorJoinDB entity = (InteractiveMapLocationExhibitorJoinDB) obj;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfInteractiveMapLocationExhibitorJoinDB.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfInteractiveMapLocationExhibitorJoinDB.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List objList) {
        // Unlike the other methods, this one does not call assertNotSuspendingTransaction;
        // whatever the superclass's insertNewEntities writes commits or rolls back as a single
        // unit.
        __db.beginTransaction();
        try {
            super.insertNewEntities(objList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
