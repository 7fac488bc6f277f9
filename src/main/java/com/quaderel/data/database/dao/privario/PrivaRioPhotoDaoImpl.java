/*
 * Writes photo rows through a RoomDatabase. Each public method wraps its work in a transaction
 * that is begun, marked successful only after the work returns, and ended in a finally block, so
 * an exception leaves nothing committed. Single and batch writes that need no ids go through
 * updateAdapter_1, and writes that must report row ids go through insertionAdapter.
 * insertIfMissing and replacePhotos run the parent class's logic inside such a transaction, while
 * deletePhotos builds its own DELETE statement with one bound parameter per id.
 */
package com.quaderel.data.database.dao.privario;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.privario.PrivaRioPhotoDB;

import converters.Converters;


import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PrivaRioPhotoDaoImpl extends PrivaRioPhotoDao {
    public final Converters converters = new Converters();
    public final RoomDatabase database;
    public final MultiEntityInsertionAdapter insertionAdapter;
    public final PrivaRioPhotoDeleteOrUpdateAdapter updateAdapter_1;
    public final PrivaRioPhotoUpdateStatement updateAdapter;
    public final PrivaRioPhotoUpdateStatement deleteAdapter;

    public PrivaRioPhotoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 12);
        // The first adapter is created but not kept.
        new PrivaRioPhotoDeleteOrUpdateAdapter(database, 0);
        // Of the adapters built here, this is the one that insertEntity and insertEntities hand
        // their entities to.
        this.updateAdapter_1 = new PrivaRioPhotoDeleteOrUpdateAdapter(database, 1);
        this.updateAdapter = new PrivaRioPhotoUpdateStatement(database, 0);
        this.deleteAdapter = new PrivaRioPhotoUpdateStatement(database, 1);
    }

    @Override
    public void insertEntity(final Object o) {
        // The cast throws ClassCastException for anything but a PrivaRioPhotoDB, before any
        // transaction is opened.
        final PrivaRioPhotoDB entity = (PrivaRioPhotoDB) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter_1.handle(entity);
            // Marking success before endTransaction is what commits; if handle throws, this line
            // is skipped and the finally block rolls the work back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter_1.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertIfMissing(final Object o) {
        final PrivaRioPhotoDB entity = (PrivaRioPhotoDB) o;
        // Unlike insertEntity, this method runs no assertNotSuspendingTransaction check first; the
        // transaction makes every step of the parent's logic commit or roll back together.
        database.beginTransaction();
        try {
            super.insertIfMissing(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replacePhotos(final List idList) {
        database.beginTransaction();
        try {
            super.replacePhotos(idList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deletePhotos(final List idList) {
        final StringBuilder _stringBuilder = RoomQueryHelpers.newQueryBuilder(database, "DELETE FROM photo_booth_photos WHERE photo_booth_photo_id IN (");
        // One placeholder per id in the list.
        StringUtil.appendPlaceholders(_stringBuilder, idList.size());
        // The closing bracket is appended before compiling, so the statement fits only this list's
        // size; an empty list yields IN () with no parameters to bind.
        final SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.append(")").toString());
        // SQLite parameter indexes start at 1, so the first id fills the first placeholder.
        int _argIndex = 1;
        for (Integer _item : (List<Integer>) idList) {
            // A null id is bound as NULL, which an IN test never matches, so it removes no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                final long _id = _item.intValue();
                _stmt.bindLong(_argIndex, _id);
            }
            _argIndex++;
        }
        // Compiling and binding happen before the transaction starts; only the delete itself runs
        // inside it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long getIdOf(final Object o) {
        final PrivaRioPhotoDB entity = (PrivaRioPhotoDB) o;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is held in a local so that success can be marked before returning; the
            // finally block still ends the transaction once the return value is computed.
            final long _result = insertionAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List getIds(final List entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The list of ids comes back only after the whole batch has been marked successful, so
            // a failure part way through returns nothing and commits nothing.
            final List<Long> _result = insertionAdapter.insertAndReturnIdsList(entities);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
