/*
 * Ties the generic entity DAO to AlreNorPostDB and leaves setFlag(id, value) for subclasses to
 * implement.
 */
package com.quaderel.data.database.dao.session;

import app.database.dao.BaseEntityDao;
import com.quaderel.data.database.model.session.AlreNorPostDB;

public abstract class SessionDaoBase extends BaseEntityDao<AlreNorPostDB> {
   public abstract void setFlag(int id, boolean value);

   protected SessionDaoBase() {
      super(0);
   }
}
