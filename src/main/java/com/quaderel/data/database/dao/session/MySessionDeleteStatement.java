package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements for saved sessions; the variant picks the SQL.
 */
public final class MySessionDeleteStatement extends SharedSQLiteStatement {
   // selects which of the delete statements this instance prepares
   public final int variant;

   public MySessionDeleteStatement(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         // Only the saved sessions whose session belongs to the given event are deleted.
         return "DELETE FROM my_sessions WHERE sessionId IN (SELECT session_id FROM sessions LEFT JOIN components ON sessions.agendaComponentId = components.component_id  WHERE components.eventId=?)";
      default:
         return "DELETE FROM my_sessions WHERE sessionId=?";
      }
   }
}
