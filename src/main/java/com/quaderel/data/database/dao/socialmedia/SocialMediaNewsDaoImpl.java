/*
 * Writes social media news rows to the Room database, wrapping each write in its own transaction
 * that commits only if the adapter call returns without throwing. insertEntity and insertEntities
 * run the UPDATE statement of updateAdapter, matched on each row's id. getIdOf and getIds insert
 * through insertAdapter and return the new row ids. insertNewEntities runs the base class logic
 * inside one transaction so its writes commit or roll back together.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.model.socialmedia.SocialMediaNewsDB;

import java.util.ArrayList;
import java.util.List;

public final class SocialMediaNewsDaoImpl extends BaseSocialMediaChannelDao {
    public final RoomDatabase database;
    public final DatabaseEntityInsertionAdapter insertAdapter;
    public final SocialMediaNewsDeleteOrUpdateAdapter updateAdapter;

    /**
     * The update adapter is built with kind 1, which selects the UPDATE statement; the insertion
     * adapter receives this DAO, the database and 0.
     */
    public SocialMediaNewsDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new DatabaseEntityInsertionAdapter(this, roomDatabase, 0);
        new SocialMediaNewsDeleteOrUpdateAdapter(roomDatabase, 0);
        this.updateAdapter = new SocialMediaNewsDeleteOrUpdateAdapter(roomDatabase, 1);
    }

    @Override
    public final void insertEntity(Object obj) {
        SocialMediaNewsDB socialMediaNewsDB = (SocialMediaNewsDB) obj;
        // Room throws here if called inside a suspending transaction; endTransaction in finally
        // always closes the transaction, and without setTransactionSuccessful the work is rolled
        // back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(socialMediaNewsDB);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList arrayList) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(arrayList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List list) {
        // The base implementation runs inside this transaction, so if it throws, none of its
        // writes are committed.
        this.database.beginTransaction();
        try {
            super.insertNewEntities(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        SocialMediaNewsDB socialMediaNewsDB = (SocialMediaNewsDB) obj;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long insertAndReturnId = this.insertAdapter.insertAndReturnId(socialMediaNewsDB);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List getIds(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.insertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.database.endTransaction();
        }
    }
}
