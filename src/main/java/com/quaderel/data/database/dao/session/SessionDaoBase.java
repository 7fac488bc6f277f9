package com.quaderel.data.database.dao.session;

import entity.store.BaseEntityDao;

/**
 * Base for session DAOs, adding an abstract per-id flag setter.
 */
public abstract class SessionDaoBase extends BaseEntityDao {
   public abstract void setFlag(int id, boolean value);

   protected SessionDaoBase() {
      super(0);
   }
}
