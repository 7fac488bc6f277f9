/*
 * Writes and reads event-day rows through Room, and each write runs in its own database
 * transaction. Single and batch writes go through updateAdapter, id-returning inserts go through
 * insertAdapter, and the two queries at the end pass fixed SQL to RoomQueryHelpers. Every write
 * has the same shape: begin, run, mark successful, then end in finally, so an exception rolls the
 * write back.
 */
package app.data.component;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;

import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.event.EventDayDB;

import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class EventDayDao extends BaseEntityDao {
  public final RoomDatabase __db;
  public final EntityInsertAdapter insertAdapter;
  public final EventDayDeleteUpdateAdapter updateAdapter;

  public EventDayDao(final RoomDatabase __db) {
    this.__db = __db;
    insertAdapter = new EntityInsertAdapter(this, __db, 13);
    new EventDayDeleteUpdateAdapter(__db, 0);
    updateAdapter = new EventDayDeleteUpdateAdapter(__db, 1);
  }

  @Override
  public final void insertEntity(final Object entity) {
    EventDayDB eventDay = (EventDayDB) entity;
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapter.handle(eventDay);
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

  @Override
  public final long getIdOf(final Object entity) {
    EventDayDB eventDay = (EventDayDB) entity;
    RoomDatabase database = this.__db;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    long insertAndReturnId;
    try {
      insertAndReturnId = insertAdapter.insertAndReturnId(eventDay);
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
   * Ids of the stored days of one event.
   */
  public final List<Integer> getEventDayIds(final int eventId) {
    // eventId is passed apart from the SQL text as the value for its single placeholder.
    return RoomQueryHelpers.queryIds(__db, "SELECT event_day_id FROM event_days WHERE eventId = ?", eventId);
  }

  /**
   * Deletes the days with the given ids in one statement.
   */
  public final void deleteEventDays(final List<Integer> ids) {
    RoomQueryHelpers.deleteByIds(__db, "DELETE FROM event_days WHERE event_day_id IN (", ids);
  }
}
