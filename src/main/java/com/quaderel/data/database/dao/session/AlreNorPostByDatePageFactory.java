/*
 * Paging factory that builds a fresh data source for the post query on every create call, passing
 * the DAO's database, the query, and the session_discussion_posts and users table names.
 */
package com.quaderel.data.database.dao.session;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class AlreNorPostByDatePageFactory extends DataSource.Factory {
   public final AlreNorPostDao dao;
   public final RoomSQLiteQuery query;

   public AlreNorPostByDatePageFactory(final AlreNorPostDao dao, final RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final DataSource create() {
      return new AlreNorPostByDatePageSource(this, this.dao.__db, this.query, true, "session_discussion_posts", "users");
   }
}
