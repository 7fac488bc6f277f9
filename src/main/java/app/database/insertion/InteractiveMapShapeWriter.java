/*
 * Writes InteractiveMapShapeDB rows through Room. getIdOf and getIds insert rows and return their
 * ids via the insertion adapter. insertEntity and insertEntities run the kind-1
 * InteractiveMapShapeDeleteUpdateAdapter, which issues UPDATE OR ABORT keyed on
 * interactive_map_shape_id. Each method opens its own transaction and commits only after the
 * adapter call returns.
 */
package app.database.insertion;

import androidx.room.RoomDatabase;

import converters.Converters;
import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.interactivemap.InteractiveMapShapeDB;

import java.util.ArrayList;
import java.util.List;

public final class InteractiveMapShapeWriter extends BaseEntityDao {
    /**
     * The update adapter reads this through its parent reference; field initializers run before
     * the constructor body, so it exists before the adapters are built.
     */
    public final Converters converters = new Converters();

    public final RoomDatabase __db;

    public final MultiEntityInsertionAdapter __insertionAdapterOfInteractiveMapShapeDB;

    public final InteractiveMapShapeDeleteUpdateAdapter __updateAdapterOfInteractiveMapShapeDB;

    public InteractiveMapShapeWriter(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfInteractiveMapShapeDB = new MultiEntityInsertionAdapter(this, __db, 2);
        // the delete adapter is created but never kept
        new InteractiveMapShapeDeleteUpdateAdapter(this, __db, 0);
        this.__updateAdapterOfInteractiveMapShapeDB = new InteractiveMapShapeDeleteUpdateAdapter(this, __db, 1);
    }

    @Override
    public final long getIdOf(Object obj) {
        InteractiveMapShapeDB entity = (InteractiveMapShapeDB) obj;
        final long _result;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the insert back and no id is returned.
            _result = __insertionAdapterOfInteractiveMapShapeDB.insertAndReturnId(entity);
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
            _result = __insertionAdapterOfInteractiveMapShapeDB.insertAndReturnIdsList(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public final void insertEntity(Object obj) {
        InteractiveMapShapeDB entity = (InteractiveMapShapeDB) obj;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the row whose id matches entity.id; if no such row exists, the statement
            // changes nothing and raises no error here.
            __updateAdapterOfInteractiveMapShapeDB.handle(entity);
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
            // All entities are updated in one transaction, so one failing update rolls back those
            // already applied.
            __updateAdapterOfInteractiveMapShapeDB.handleMultiple(obj);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List objList) {
        __db.beginTransaction();
        try {
            super.insertNewEntities(objList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
