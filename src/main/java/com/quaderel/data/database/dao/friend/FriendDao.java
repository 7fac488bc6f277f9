/*
 * Declares friend deletion, by user id or all at once, on top of a base entity DAO.
 */
package com.quaderel.data.database.dao.friend;

import app.database.dao.BaseEntityDao;

public abstract class FriendDao extends BaseEntityDao {

    public abstract void deleteByUserId(String userId);

    /** Deletes every stored friend. */
    public abstract void clear();

    protected FriendDao() {
        super(0);
    }
}
