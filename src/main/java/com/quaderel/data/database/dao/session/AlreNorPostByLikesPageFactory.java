package com.quaderel.data.database.dao.session;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

/**
 * Paging factory like AlreNorPostByDatePageFactory, over the same tables but ordered by likes first,
 * creating its own data source type.
 */
public final class AlreNorPostByLikesPageFactory extends DataSource.Factory {
   public final AlreNorPostDao dao;
   public final RoomSQLiteQuery query;

   public AlreNorPostByLikesPageFactory(final AlreNorPostDao dao, final RoomSQLiteQuery query) {
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final DataSource create() {
      return new AlreNorPostByLikesPageSource(this, this.dao.__db, this.query, true, "session_discussion_posts", "users");
   }
}
