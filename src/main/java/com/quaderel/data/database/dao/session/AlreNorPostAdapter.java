/*
 * Supplies Room's delete and update statements for AlreNorPostDB rows in session_discussion_posts,
 * both keyed on postId. The variant picks the SQL in createQuery and the matching parameter layout
 * in bindValues. The base adapter binds each entity through bind and then executes the statement.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.session.AlreNorPostDB;

public final class AlreNorPostAdapter extends EntityDeletionOrUpdateAdapter {
   // 0 selects the delete statement, any other value the update statement
   public final int variant;

   public AlreNorPostAdapter(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   /**
    * The update binds seven columns in the order of the SET list, then binds postId again as
    * parameter 8 for the WHERE clause. Any reordering of columns in the SQL needs the same
    * reordering here.
    */
   public final void bindValues(final SupportSQLiteStatement statement, final AlreNorPostDB entity) {
      long postId;
      switch(this.variant) {
      case 0:
         postId = entity.postId;
         SupportSQLiteProgram deleteProgram = (SupportSQLiteProgram)statement;
         deleteProgram.bindLong(1, postId);
         break;
      default:
         postId = entity.postId;
         SupportSQLiteProgram program = (SupportSQLiteProgram)statement;
         program.bindLong(1, postId);
         program.bindLong(2, entity.sessionId);
         String userId = entity.userId;
         // Nullable text fields are bound as SQL NULL, because bindString does not accept a null
         // string.
         if (userId == null) {
            program.bindNull(3);
         } else {
            program.bindString(3, userId);
         }

         String message = entity.message;
         if (message == null) {
            program.bindNull(4);
         } else {
            program.bindString(4, message);
         }

         program.bindLong(5, entity.createdAtTimestamp);
         program.bindLong(6, entity.likesCount);
         // The liked flag is stored as an integer: true binds 1 and false binds 0.
         program.bindLong(7, (long)(entity.isLiked ? 1 : 0));
         program.bindLong(8, entity.postId);
      }

   }

   @Override
   public final void bind(final SupportSQLiteStatement statement, final Object entity) {
      switch(this.variant) {
      case 0:
         this.bindValues(statement, (AlreNorPostDB)entity);
         break;
      default:
         this.bindValues(statement, (AlreNorPostDB)entity);
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         return "DELETE FROM `session_discussion_posts` WHERE `postId` = ?";
      default:
         return "UPDATE OR ABORT `session_discussion_posts` SET `postId` = ?,`sessionId` = ?,`userId` = ?,`message` = ?,`createdAtTimestamp` = ?,`likesCount` = ?,`isLiked` = ? WHERE `postId` = ?";
      }
   }
}
