/*
 * Reads, deletes, inserts and patches sessions_attendances rows for one RoomDatabase. The read and
 * the user id patch are returned as RxJava types built around QueryTask. The delete and the insert
 * run synchronously inside their own transactions. The delete reuses a shared
 * SessionAttendanceStatement, acquired before each call and released after it.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import app.database.insertion.MultiEntityInsertionAdapter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;

import app.room.query.QueryTask;

public final class SessionAttendanceDaoImpl implements SessionAttendanceDao {
   public final RoomDatabase database;
   public final SessionAttendanceStatement deleteStatement;
   public final MultiEntityInsertionAdapter insertionAdapter;
   public final SessionAttendanceStatement updateStatement;

   public SessionAttendanceDaoImpl(final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new MultiEntityInsertionAdapter(this, database, 24);
      this.deleteStatement = new SessionAttendanceStatement(database, 0);
      this.updateStatement = new SessionAttendanceStatement(database, 1);
   }

   @Override
   public final Single getSessionAttendances(final int eventId) {
      // The query is acquired and bound now, when the Single is built. The select itself runs only
      // when the Single is subscribed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sessions_attendances WHERE eventId=?", 1);
      query.bindLong(1, eventId);
      return RxRoom.createSingle(new QueryTask(22, this, query));
   }

   @Override
   public final void deleteSessionAttendances(final int eventId) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      SharedSQLiteStatement statement = this.deleteStatement;
      // The shared statement is acquired before the transaction begins and released in finally
      // after the transaction ends, so it is returned for reuse even when execution throws.
      SupportSQLiteStatement sqLiteStatement = statement.acquire();
      ((SupportSQLiteProgram)sqLiteStatement).bindLong(1, eventId);
      database.beginTransaction();

      try {
         sqLiteStatement.executeUpdateDelete();
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         statement.release(sqLiteStatement);
      }

   }

   @Override
   public final Completable updateMissingUserId(final String userId) {
      // Completable.fromCallable defers the task: no update happens until something subscribes,
      // and each subscription runs it again.
      QueryTask task = new QueryTask(21, this, userId);
      return Completable.fromCallable(task);
   }

   @Override
   public final void insertSessionAttendances(final ArrayList list) {
      RoomDatabase database = this.database;
      database.assertNotSuspendingTransaction();
      database.beginTransaction();

      try {
         this.insertionAdapter.insert(list);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

   }
}
