/*
 * Provides the delete and update statements Room runs for MySessionDB rows in my_sessions, where
 * sessionId is the only column written. Variant 0 deletes by sessionId. Any other variant writes
 * sessionId back onto the row that has the same sessionId.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.session.MySessionDB;

public final class MySessionAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 selects the delete statement, any other value the update statement
   public final int variant;

   public MySessionAdapter(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   /**
    * The update binds the same sessionId to both parameters. For session 42, the row matched by 42
    * is set to 42, so its value never changes, yet the row still counts as affected if it exists.
    */
   public final void bindValues(final SupportSQLiteStatement statement, final MySessionDB entity) {
      long sessionId;
      switch(this.variant) {
      case 0:
         sessionId = entity.sessionId;
         SupportSQLiteProgram deleteProgram = (SupportSQLiteProgram)statement;
         deleteProgram.bindLong(1, sessionId);
         break;
      default:
         sessionId = entity.sessionId;
         SupportSQLiteProgram program = (SupportSQLiteProgram)statement;
         program.bindLong(1, sessionId);
         program.bindLong(2, entity.sessionId);
      }

   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object entity) {
      switch(this.variant) {
      case 0:
         this.bindValues(statement, (MySessionDB)entity);
         break;
      default:
         this.bindValues(statement, (MySessionDB)entity);
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM `my_sessions` WHERE `sessionId` = ?";
      default:
         return "UPDATE OR ABORT `my_sessions` SET `sessionId` = ? WHERE `sessionId` = ?";
      }
   }
}
