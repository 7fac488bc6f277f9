package com.quaderel.data.database.dao.notification;

import app.database.dao.BaseEntityDao;
import com.quaderel.data.database.model.notification.NotificationDB;

/**
 * Base for the notification DAO; it passes the fixed argument 0 to the shared entity DAO base.
 */
public abstract class NotificationDaoBase extends BaseEntityDao<NotificationDB> {
    protected NotificationDaoBase() {
        super(0);
    }
}
