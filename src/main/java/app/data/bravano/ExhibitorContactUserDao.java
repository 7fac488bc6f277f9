package app.data.bravano;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.bravano.ExhibitorContactUserDB;

import java.util.ArrayList;
import java.util.List;

import app.database.insert.EntityInsertAdapter;

import app.database.dao.BaseEntityDao;

import converters.Converters;

/**
 * Room access object for exhibitor contact users; every write runs inside its own transaction that
 * commits only when no exception escapes.
 */
public final class ExhibitorContactUserDao extends BaseEntityDao {
    public final ExhibitorContactUserMutationAdapter deletionAdapter;
    public final EntityInsertAdapter insertAdapter;
    public final Converters converters = new Converters();
    public final ExhibitorContactUserMutationAdapter updateAdapter;
    public final RoomDatabase database;

    public ExhibitorContactUserDao(RoomDatabase database) {
        this.database = database;
        // The number passed selects the insert statement for this entity inside the shared insert
        // adapter.
        this.insertAdapter = new EntityInsertAdapter(this, database, 21);
        this.deletionAdapter = new ExhibitorContactUserMutationAdapter(this, database, 0);
        // kind 1 selects the UPDATE statement, not the DELETE one.
        this.updateAdapter = new ExhibitorContactUserMutationAdapter(this, database, 1);
    }

    @Override
    public final void insertEntities(ArrayList contactUsers) {
        RoomDatabase db = this.database;
        // Fails fast when called from within a suspending transaction, where this blocking
        // transaction could deadlock.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Goes through updateAdapter, so each listed row runs the kind 1 statement, which is
            // the UPDATE.
            this.updateAdapter.handleMultiple(contactUsers);
            db.setTransactionSuccessful();
        } finally {
            // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
            db.endTransaction();
        }
    }

    @Override
    public final void insertEntity(Object contactUser) {
        ExhibitorContactUserDB exhibitorContactUserDB = (ExhibitorContactUserDB) contactUser;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Same adapter and statement as the list form, for one row.
            this.updateAdapter.handle(exhibitorContactUserDB);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List contactUsers) {
        RoomDatabase db = this.database;
        // Unlike the other writes here, no suspending-transaction check comes first.
        db.beginTransaction();
        try {
            // The base implementation runs inside this transaction, so a failure part way through
            // keeps none of the rows.
            super.insertNewEntities(contactUsers);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object contactUser) {
        ExhibitorContactUserDB exhibitorContactUserDB = (ExhibitorContactUserDB) contactUser;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The id is returned only after the success mark, and still comes back while
            // endTransaction runs in finally.
            long id = this.insertAdapter.insertAndReturnId(exhibitorContactUserDB);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final List getIds(List contactUsers) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The returned ids follow the order of the input list.
            List<Long> ids = this.insertAdapter.insertAndReturnIdsList(contactUsers);
            db.setTransactionSuccessful();
            return ids;
        } finally {
            db.endTransaction();
        }
    }

    /** Ids of the stored rows of the given exhibitors. */
    public final List<String> getDeletedContactUsers(List<Integer> exhibitorIds) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT exhibitor_contact_user_id FROM exhibitor_contact_users WHERE exhibitorId IN (");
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
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            List<String> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void deleteContactUsersByIds(List<String> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM exhibitor_contact_users WHERE exhibitor_contact_user_id IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement statement = database.compileStatement(builder.toString());
        int index = 1;
        for (String id : ids) {
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, id);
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

    public final void updateEntities(List<ExhibitorContactUserDB> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
