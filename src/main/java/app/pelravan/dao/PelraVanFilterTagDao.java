/*
 * Stores filter tags through Room, with the same transaction wrapping as the other DAOs. Single
 * and list writes go to a PelraVanFilterTagWriteAdapter in its update mode. Id-returning inserts
 * go through EntityInsertAdapter. Lookup of a group's tag ids and delete by id go through
 * RoomQueryHelpers.
 */
package app.pelravan.dao;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.pelravan.PelraVanFilterTagDB;

import app.database.insert.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PelraVanFilterTagDao extends BaseEntityDao {
    
    public final RoomDatabase __db;
    
    /**
     * Built with operation 1, so it runs UPDATE OR ABORT by id. insertEntity and insertEntities
     * therefore change existing tag rows rather than add new ones.
     */
    public final PelraVanFilterTagWriteAdapter __updateAdapterOfPelraVanFilterTagDB;
    
    /**
     * Built with the code 6. It supplies the row ids that getIdOf and getIds return.
     */
    public final EntityInsertAdapter __insertAdapterOfPelraVanFilterTagDB;
    
    public PelraVanFilterTagDao(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPelraVanFilterTagDB = new EntityInsertAdapter(this, __db, 6);
        new PelraVanFilterTagWriteAdapter(__db, 0);
        this.__updateAdapterOfPelraVanFilterTagDB = new PelraVanFilterTagWriteAdapter(__db, 1);
    }
    
    @Override
    public final void insertEntity(Object _item) {
        PelraVanFilterTagDB _pelraVanFilterTagDB = (PelraVanFilterTagDB) _item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A tag whose id matches no row makes the UPDATE change nothing, and no error is
            // raised.
            __updateAdapterOfPelraVanFilterTagDB.handle(_pelraVanFilterTagDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertEntities(ArrayList _item) {
        ArrayList _pelraVanFilterTag = _item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfPelraVanFilterTagDB.handleMultiple(_pelraVanFilterTag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final void insertNewEntities(List _item) {
        List _pelraVanFilterTag = _item;
        __db.beginTransaction();
        try {
            // The base class writes the list inside this transaction, so a failure on any tag
            // discards them all.
            super.insertNewEntities(_pelraVanFilterTag);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public final long getIdOf(Object _item) {
        PelraVanFilterTagDB _pelraVanFilterTagDB = (PelraVanFilterTagDB) _item;
        long returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanFilterTagDB.insertAndReturnId(_pelraVanFilterTagDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }
    
    @Override
    public final List getIds(List _item) {
        List _arrayOfPelraVanFilterTagDB = _item;
        List<Long> returnVal;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            returnVal = __insertAdapterOfPelraVanFilterTagDB.insertAndReturnIdsList(_arrayOfPelraVanFilterTagDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return returnVal;
    }

    /** The ids of the group's stored tags. */
    public final List<Integer> getTagGroupsById(int groupId) {
        // Returns one id per tag row currently stored for groupId.
        return RoomQueryHelpers.queryIds(__db, "SELECT id FROM meeting_filter_tags WHERE pelraVanFilterGroupId = ?", groupId);
    }

    /**
     * The statement text stops at the open bracket, and RoomQueryHelpers.deleteByIds completes it
     * from ids.
     */
    public final void deleteTags(List<Integer> ids) {
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM meeting_filter_tags WHERE id IN (", ids);
    }
}
