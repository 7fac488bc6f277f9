/*
 * Supplies one of two reusable sessions_attendances statements: one deletes every attendance of an
 * event, and the other fills in a user id only on rows whose userId is null, leaving rows that
 * already have a user untouched.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SessionAttendanceStatement extends SharedSQLiteStatement {
   // 0 selects the delete statement, any other value the user id update
   public final int variant;

   public SessionAttendanceStatement(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM sessions_attendances WHERE eventId=?";
      default:
         return "UPDATE sessions_attendances SET userId=? WHERE userId IS NULL";
      }
   }
}
