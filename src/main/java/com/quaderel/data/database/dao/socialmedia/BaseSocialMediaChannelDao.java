/*
 * Abstract base for the channel DAO implementation; its constructor hands 0 to BaseEntityDao.
 */
package com.quaderel.data.database.dao.socialmedia;

import app.database.dao.BaseEntityDao;

public abstract class BaseSocialMediaChannelDao extends BaseEntityDao {

  protected BaseSocialMediaChannelDao() {
    super(0);
  }
}
