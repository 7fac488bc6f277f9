/*
 * Runs social media channel writes against a RoomDatabase, each inside its own transaction.
 * getIdOf and getIds insert through insertionAdapter and return the new row ids. insertEntity and
 * insertEntities instead run the UPDATE statement held by updateAdapter, which matches rows by
 * channel id. Every method begins a transaction, marks it successful and ends it in finally, so a
 * thrown exception skips the success mark and Room rolls the transaction back.
 */
package com.quaderel.data.database.dao.socialmedia;

import androidx.room.RoomDatabase;


import app.database.insertion.MultiEntityInsertionAdapter;

import com.quaderel.data.database.model.socialmedia.SocialMediaChannelDB;

import java.util.ArrayList;
import java.util.List;

public final class SocialMediaChannelDao_Impl extends BaseSocialMediaChannelDao {

  public final RoomDatabase database;

  public final MultiEntityInsertionAdapter insertionAdapter;

  public final SocialMediaChannelDeleteOrUpdateAdapter updateAdapter;

  public SocialMediaChannelDao_Impl(
      RoomDatabase database) {
    this.database = database;

    // 29 is passed to MultiEntityInsertionAdapter as it stands.
    this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 29);

    // The delete adapter is created but not kept; only the update adapter is used
    new SocialMediaChannelDeleteOrUpdateAdapter(database, 0);
    // Mode 1 selects the UPDATE query, so insertEntity and insertEntities change existing rows
    // rather than adding new ones.
    this.updateAdapter = new SocialMediaChannelDeleteOrUpdateAdapter(
        database, 1);
  }

  @Override
  public long getIdOf(Object o) {
    SocialMediaChannelDB channel = (SocialMediaChannelDB) o;
    // Fails fast if a suspending transaction is active, before a blocking transaction is begun.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      long __result = insertionAdapter.insertAndReturnId(channel);
      database.setTransactionSuccessful();
      return __result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<Long> getIds(List channels) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      List<Long> __result = insertionAdapter.insertAndReturnIdsList(channels);
      database.setTransactionSuccessful();
      return __result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertNewEntities(List channels) {
    // This method skips assertNotSuspendingTransaction and only wraps the base class insertion in
    // one transaction.
    database.beginTransaction();
    try {
      super.insertNewEntities(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEntity(Object o) {
    SocialMediaChannelDB channel = (SocialMediaChannelDB) o;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(channel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertEntities(ArrayList channels) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(channels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
