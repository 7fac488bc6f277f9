package com.quaderel.data.database.dao.notification;

import entity.store.BaseEntityDao;

/**
 * Base for the notification DAO; it passes the fixed argument 0 to the shared entity DAO base.
 */
public abstract class NotificationDaoBase extends BaseEntityDao {
    protected NotificationDaoBase() {
        super(0);
    }
}
