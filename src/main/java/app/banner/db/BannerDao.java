package app.banner.db;

import app.database.insert.EntityInsertAdapter;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.banner.BannerDB;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner persistence: every write runs inside its own transaction and commits only when the
 * adapter call returns without throwing.
 */
public final class BannerDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final Converters converters;
    public final EntityInsertAdapter insertionAdapter;
    public final BannerDeleteUpdateAdapter updateAdapter;

    public BannerDao(RoomDatabase database) {
        this.converters = new Converters();
        this.database = database;
        // The argument 2 selects the banner insert shape inside the shared insert adapter.
        this.insertionAdapter = new EntityInsertAdapter(this, database, 2);
        // The delete adapter is built but never stored, so deletes here go only through the base
        // class.
        new BannerDeleteUpdateAdapter(this, database, 0);
        this.updateAdapter = new BannerDeleteUpdateAdapter(this, database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        BannerDB bannerDB = (BannerDB) obj;
        RoomDatabase database = this.database;
        // Throws when called from inside a suspending transaction, where this blocking transaction
        // would conflict.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            this.updateAdapter.handle(bannerDB);
            // Marks success only after handle returns; if it throws, endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All rows share one transaction, so one failing update rolls back the whole batch.
            this.updateAdapter.handleMultiple(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        // Unlike the other writes, this one skips the suspending-transaction check.
        database.beginTransaction();
        try {
            // Wrapping the inherited per-item deletes means a failure partway restores every row.
            super.insertNewEntities(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        BannerDB bannerDB = (BannerDB) obj;
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(bannerDB);
            database.setTransactionSuccessful();
            // The id is returned only after commit succeeds, because endTransaction runs in
            // finally before the value leaves the method.
            return id;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The returned ids follow the input order, one per entity.
            List ids = this.insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /** Ids of the event's stored banners. */
    public final List<Integer> getBannerIds(final int eventId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT banner_id FROM banners WHERE eventId=?", 1);
        _statement.bindLong(1, eventId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public final void deleteBanners(final List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("DELETE FROM banners WHERE banner_id IN (");
        StringUtil.appendPlaceholders(_sql, ids.size());
        _sql.append(")");
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql.toString());
        int _argIndex = 1;
        for (Integer id : ids) {
            _stmt.bindLong(_argIndex++, id);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
