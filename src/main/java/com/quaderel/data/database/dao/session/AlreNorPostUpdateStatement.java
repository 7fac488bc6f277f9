/*
 * Holds one of four reusable post statements, chosen by variant: set the like state and count, set
 * the like state only, delete one post by postId, or, for any other variant, delete every post of
 * a session.
 */
package com.quaderel.data.database.dao.session;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AlreNorPostUpdateStatement extends SharedSQLiteStatement {
   // selects which of the post statements this instance prepares
   public final int variant;

   public AlreNorPostUpdateStatement(final RoomDatabase database, final int variant) {
      super(database);
      this.variant = variant;
   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         // Parameters bind in order: isLiked, then likesCount, then postId.
         return "UPDATE session_discussion_posts SET isLiked = ?, likesCount = ? WHERE postId=?";
      case 1:
         return "UPDATE session_discussion_posts SET isLiked = ? WHERE postId=?";
      case 2:
         return "DELETE FROM session_discussion_posts WHERE postId=?";
      default:
         return "DELETE FROM session_discussion_posts WHERE sessionId=?";
      }
   }
}
