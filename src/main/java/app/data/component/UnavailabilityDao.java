/*
 * Reads and writes the unavailability rows of an event through Room, and each write runs in its
 * own transaction. Single and batch saves go through updateAdapter, which runs the UPDATE
 * statement of UnavailabilityWriteAdapter. Id-returning inserts go through insertAdapter, and
 * deletes by id use a shared statement. Reads come back as an Rx Observable that Room queries
 * again whenever the unavailability table changes.
 */
package app.data.component;

import io.reactivex.Observable;
import app.room.query.QueryTask;
import androidx.room.RxRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.DeleteQuery;
import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.event.UnavailabilityDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class UnavailabilityDao extends BaseEntityDao {
  public final RoomDatabase __db;
  public final EntityInsertAdapter insertAdapter;
  public final UnavailabilityWriteAdapter updateAdapter;
  public final DeleteQuery deleteByIdStatement;

  public UnavailabilityDao(final RoomDatabase __db) {
    this.__db = __db;
    insertAdapter = new EntityInsertAdapter(this, __db, 14);
    new UnavailabilityWriteAdapter(__db, 0);
    updateAdapter = new UnavailabilityWriteAdapter(__db, 1);
    deleteByIdStatement = new DeleteQuery(__db, 3);
  }

  @Override
  public final void insertEntity(final Object entity) {
    UnavailabilityDB unavailability = (UnavailabilityDB) entity;
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(unavailability);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void insertEntities(final ArrayList entities) {
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handleMultiple(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public final void insertNewEntities(final List entities) {
    RoomDatabase database = this.__db;
    database.beginTransaction();
    try {
      super.insertNewEntities(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Binds the id to the statement's only placeholder and runs the delete in a transaction. An id
   * with no matching row deletes nothing and raises no error, and the row count from
   * executeUpdateDelete is discarded.
   */
  public final void deleteById(final int unavailabilityId) {
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    SharedSQLiteStatement deleteStatement = deleteByIdStatement;
    SupportSQLiteStatement statement = deleteStatement.acquire();
    statement.bindLong(1, unavailabilityId);
    database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(statement);
    }
  }

  @Override
  public final long getIdOf(final Object entity) {
    UnavailabilityDB unavailability = (UnavailabilityDB) entity;
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    long insertAndReturnId;
    try {
      insertAndReturnId = insertAdapter.insertAndReturnId(unavailability);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return insertAndReturnId;
  }

  @Override
  public final List getIds(final List entities) {
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    List<Long> ids;
    try {
      ids = insertAdapter.insertAndReturnIdsList(entities);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return ids;
  }

  /**
   * The stored unavailability of one event, emitted again on every change to the table.
   */
  public final Observable<List<UnavailabilityDB>> getUnavailabilities(final int eventId) {
    // The 1 is the number of bind arguments, matching the single eventId placeholder.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM unavailability WHERE eventId = ?", 1);
    query.bindLong(1, eventId);
    String[] tables = {"unavailability"};
    // false means the query does not run inside a transaction. The tables array is what Room
    // watches, so a write to unavailability for any event triggers a new query and a new emission.
    return (Observable) RxRoom.createObservable(this.__db, false, tables, new QueryTask(5, this, query));
  }
}
