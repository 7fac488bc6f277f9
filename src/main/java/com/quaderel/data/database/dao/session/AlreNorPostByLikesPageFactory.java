package com.quaderel.data.database.dao.session;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Paging factory like the other one, with the same query and watched tables, creating its own data
 * source type.
 */
public final class AlreNorPostPageFactory9 extends DataSource.Factory {
   public final AlreNorPostDao dao;
   public final RoomSQLiteQuery query;

   public AlreNorPostPageFactory9(final AlreNorPostDao dao, final RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final DataSource create() {
      return new AlreNorPostPageFactory9Source(this, this.dao.__db, this.query, true, "session_discussion_posts", "users");
   }
}
