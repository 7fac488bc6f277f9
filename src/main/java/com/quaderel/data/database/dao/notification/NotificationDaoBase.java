/*
 * Abstract DAO for NotificationDB rows built on BaseEntityDao, adding two writes a subclass must
 * implement: deleting one notification by id and setting readAt on a list of ids.
 */
package com.quaderel.data.database.dao.notification;

import app.database.dao.BaseEntityDao;
import com.quaderel.data.database.model.notification.NotificationDB;

import java.util.List;

public abstract class NotificationDaoBase extends BaseEntityDao<NotificationDB> {
    protected NotificationDaoBase() {
        super(0);
    }

    public abstract void deleteNotification(int notificationId);

    /** Sets readAt on the listed notifications. */
    public abstract void updateReadAt(List<Integer> notificationIds, long readAt);
}
