/*
 * Supplies and binds the SQL to delete or update one unavailability row, choosing between the two
 * by switchingField. Room's base adapter prepares the createQuery text as a shared statement and
 * calls bind for each entity.
 */
package app.data.component;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.event.UnavailabilityDB;

public final class UnavailabilityWriteAdapter extends EntityDeletionOrUpdateAdapter {
  // 0 selects the delete statement, any other value the update statement
  public final int switchingField;

  public UnavailabilityWriteAdapter(final RoomDatabase database, final int switchingField) {
    super(database);
    this.switchingField = switchingField;
  }

  /**
   * The update binds five values in placeholder order: the four SET columns, then the id again for
   * WHERE. For id 7, eventId 3, from 100 and to 200, the bound values are 7, 3, 100, 200 and 7.
   */
  public final void bind(final SupportSQLiteStatement statement, final UnavailabilityDB entity) {
    switch (switchingField) {
      case 0:
        statement.bindLong(1, entity.id);
        return;
      default:
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.eventId);
        statement.bindLong(3, entity.fromTimestamp);
        statement.bindLong(4, entity.toTimestamp);
        statement.bindLong(5, entity.id);
        return;
    }
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object entity) {
    switch (switchingField) {
      case 0:
        bind(statement, (UnavailabilityDB) entity);
        return;
      default:
        bind(statement, (UnavailabilityDB) entity);
        return;
    }
  }

  @Override
  public final String createQuery() {
    switch (switchingField) {
      case 0:
        return "DELETE FROM `unavailability` WHERE `unavailability_id` = ?";
      default:
        return "UPDATE OR ABORT `unavailability` SET `unavailability_id` = ?,`eventId` = ?,`fromTimestamp` = ?,`toTimestamp` = ? WHERE `unavailability_id` = ?";
    }
  }
}
