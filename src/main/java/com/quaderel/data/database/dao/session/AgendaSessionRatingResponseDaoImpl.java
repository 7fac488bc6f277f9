/*
 * Stores AgendaSessionRatingResponseDB rows through Room. Single and list writes go through the
 * update adapter, id-returning writes go through the insertion adapter, and bulk new-entity writes
 * go through the base class. Every public write opens its own transaction, marks it successful
 * only after the adapter call returns, and ends it in a finally block, so an exception rolls the
 * work back. Both adapters are built once in the constructor and share the DAO's RoomDatabase.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB;

import converters.Converters;

import app.database.insertion.MultiEntityInsertionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class AgendaSessionRatingResponseDaoImpl extends BaseEntityDao {
   public final RoomDatabase database;
   public final MultiEntityInsertionAdapter insertionAdapter;
   public final Converters lock = new Converters();
   public final AgendaSessionRatingResponseModifyAdapter modifyAdapter;

   public AgendaSessionRatingResponseDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 21);
      new AgendaSessionRatingResponseModifyAdapter(this, database, 0);
      // modifyAdapter uses variant 1, the UPDATE OR ABORT statement keyed on the response id, so
      // writes through it change existing rows and never add new ones.
      this.modifyAdapter = new AgendaSessionRatingResponseModifyAdapter(this, database, 1);
   }

   @Override
   public final void insertEntity(final Object item) {
      AgendaSessionRatingResponseDB entity = (AgendaSessionRatingResponseDB)item;
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         this.modifyAdapter.handle(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final void insertEntities(final ArrayList list) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         // Each list element is bound and executed in turn inside the one transaction, so a
         // failure partway through leaves none of the list applied.
         this.modifyAdapter.handleMultiple(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final void insertNewEntities(final List list) {
      RoomDatabase database = this.database;
      database.beginTransaction();

      try {
         super.insertNewEntities(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }

   @Override
   public final long getIdOf(final Object item) {
      AgendaSessionRatingResponseDB entity = (AgendaSessionRatingResponseDB)item;
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      long insertedId;

      try {
         insertedId = this.insertionAdapter.insertAndReturnId(entity);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return insertedId;
   }

   @Override
   public final List getIds(final List list) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      List<Long> insertedIds;

      try {
         insertedIds = this.insertionAdapter.insertAndReturnIdsList(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      return insertedIds;
   }
}
