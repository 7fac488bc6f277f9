/*
 * Manages the stored banners: each write runs in its own Room transaction and hands the statement
 * work to one of two adapters built in the constructor. An EntityInsertAdapter handles the writes
 * that return row ids, and a BannerDeleteUpdateAdapter of kind 1 handles the rest by rewriting
 * matched rows. Every write follows the same order: begin, run the adapter, mark successful, end
 * in finally. A thrown exception therefore skips the success mark and the work is rolled back. The
 * last two helpers pass SQL for the banners table to RoomQueryHelpers.
 */
package app.banner.db;

import app.pelravan.dao.RoomQueryHelpers;
import app.database.insert.EntityInsertAdapter;


import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.banner.BannerDB;

import converters.Converters;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class BannerDao extends BaseEntityDao {
    public final RoomDatabase database;
    public final Converters converters;
    public final EntityInsertAdapter insertionAdapter;
    public final BannerDeleteUpdateAdapter updateAdapter;

    public BannerDao(RoomDatabase database) {
        this.converters = new Converters();
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 2);
        new BannerDeleteUpdateAdapter(this, database, 0);
        // Kind 1 selects the UPDATE OR ABORT statement, so this adapter rewrites every column of
        // the row whose banner_id matches.
        this.updateAdapter = new BannerDeleteUpdateAdapter(this, database, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        BannerDB bannerDB = (BannerDB) obj;
        RoomDatabase database = this.database;
        // Room check that the calling thread is not inside a suspending transaction; it throws
        // before any transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The banner goes through the update adapter, so the stored row with the same
            // banner_id is overwritten; if no row matches, nothing changes.
            this.updateAdapter.handle(bannerDB);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran first; an exception from
            // the adapter skips that call and the work is rolled back.
            database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every element is updated inside this one transaction, so a failure partway through
            // rolls back the rows already updated.
            this.updateAdapter.handleMultiple(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            // The base implementation runs inside this transaction, so whatever it writes commits
            // or rolls back as one unit.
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
            // The row id is captured before commit and returned only after the finally block has
            // ended the transaction.
            long id = this.insertionAdapter.insertAndReturnId(bannerDB);
            database.setTransactionSuccessful();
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
            List ids = this.insertionAdapter.insertAndReturnIdsList(list);
            database.setTransactionSuccessful();
            return ids;
        } finally {
            database.endTransaction();
        }
    }

    /** Ids of the event's stored banners. */
    public final List<Integer> getBannerIds(final int eventId) {
        // eventId is bound to the single placeholder; an event with no banners yields whatever
        // empty result the helper builds.
        return RoomQueryHelpers.queryIds(database, "SELECT banner_id FROM banners WHERE eventId=?", eventId);
    }

    public final void deleteBanners(final List<Integer> ids) {
        // The SQL stops after the open IN list, so it only becomes a full statement once the
        // helper completes it from ids.
        RoomQueryHelpers.deleteByIds(database, "DELETE FROM banners WHERE banner_id IN (", ids);
    }
}
