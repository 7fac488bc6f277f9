/*
 * Binds a notification entity into one of two statements, chosen by kind at construction. One
 * deletes the row matched on notification_id. The other is an UPDATE OR ABORT that rewrites all 27
 * stored columns for the row with that id, including the flattened event and event logo fields.
 * Room's EntityDeletionOrUpdateAdapter takes the SQL from createQuery and calls bind for each
 * entity it handles. The placeholder positions filled in bindNotification must therefore line up
 * with the column order in createQuery.
 */
package com.quaderel.data.database.dao.notification;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.navigation.NavigationHelpers;

import com.quaderel.data.database.model.notification.NotificationDB;

public final class NotificationDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a notification by id, any other value updates all of its columns
    public final int kind;

    public NotificationDeleteUpdateAdapter(final RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Fills the placeholders of this adapter's statement, with fields mapped to positions in the
     * same order as the SET list in createQuery.
     */
    public final void bindNotification(SupportSQLiteStatement supportSQLiteStatement, NotificationDB notificationDB) {
        switch (this.kind) {
            case 0:
                // The delete statement has a single placeholder, so only the id is bound.
                supportSQLiteStatement.bindLong(1, notificationDB.id);
                return;
            default:
                // Position 1 sets notification_id to the entity's own id. The same id is bound
                // again at 28 for the WHERE clause, so the row keeps its key.
                supportSQLiteStatement.bindLong(1, notificationDB.id);
                // Each nullable field gets an explicit NULL when absent and its value otherwise;
                // the primitive createdAtTimestamp at 11 has no null case.
                if (notificationDB.readAt == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, notificationDB.readAt.longValue());
                }
                if (notificationDB.type == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, notificationDB.type);
                }
                if (notificationDB.subtype == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, notificationDB.subtype);
                }
                if (notificationDB.targetType == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, notificationDB.targetType);
                }
                if (notificationDB.targetId == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    // The Integer targetId is unboxed and widened to long for binding.
                    supportSQLiteStatement.bindLong(6, (long) notificationDB.targetId.intValue());
                }
                if (notificationDB.deepLink == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, notificationDB.deepLink);
                }
                if (notificationDB.iconUrl == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, notificationDB.iconUrl);
                }
                if (notificationDB.title == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, notificationDB.title);
                }
                if (notificationDB.message == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, notificationDB.message);
                }
                supportSQLiteStatement.bindLong(11, notificationDB.createdAtTimestamp);
                // The embedded event fills positions 12 to 27. Its fields are read only after this
                // null check, so a missing event never dereferences a null.
                if (notificationDB.eventDisplayData != null) {
                    supportSQLiteStatement.bindLong(12, (long) notificationDB.eventDisplayData.id);
                    supportSQLiteStatement.bindLong(13, (long) notificationDB.eventDisplayData.appId);
                    if (notificationDB.eventDisplayData.title == null) {
                        supportSQLiteStatement.bindNull(14);
                    } else {
                        supportSQLiteStatement.bindString(14, notificationDB.eventDisplayData.title);
                    }
                    if (notificationDB.eventDisplayData.placeAddress == null) {
                        supportSQLiteStatement.bindNull(15);
                    } else {
                        supportSQLiteStatement.bindString(15, notificationDB.eventDisplayData.placeAddress);
                    }
                    if (notificationDB.eventDisplayData.startDate == null) {
                        supportSQLiteStatement.bindNull(16);
                    } else {
                        supportSQLiteStatement.bindString(16, notificationDB.eventDisplayData.startDate);
                    }
                    if (notificationDB.eventDisplayData.endDate == null) {
                        supportSQLiteStatement.bindNull(17);
                    } else {
                        supportSQLiteStatement.bindString(17, notificationDB.eventDisplayData.endDate);
                    }
                    if (notificationDB.eventDisplayData.timezone == null) {
                        supportSQLiteStatement.bindNull(18);
                    } else {
                        supportSQLiteStatement.bindString(18, notificationDB.eventDisplayData.timezone);
                    }
                    // SQLite has no boolean type, so the flag is stored as 1 or 0.
                    supportSQLiteStatement.bindLong(19, notificationDB.eventDisplayData.entranceWithTicket ? 1 : 0);
                    // Logo fields occupy positions 20 to 27; height and width are widened ints and
                    // size is bound as a double.
                    if (notificationDB.eventDisplayData.logoAttachment != null) {
                        supportSQLiteStatement.bindLong(20, (long) notificationDB.eventDisplayData.logoAttachment.attachmentId);
                        if (notificationDB.eventDisplayData.logoAttachment.fileUrl == null) {
                            supportSQLiteStatement.bindNull(21);
                        } else {
                            supportSQLiteStatement.bindString(21, notificationDB.eventDisplayData.logoAttachment.fileUrl);
                        }
                        if (notificationDB.eventDisplayData.logoAttachment.thumbnail200Url == null) {
                            supportSQLiteStatement.bindNull(22);
                        } else {
                            supportSQLiteStatement.bindString(22, notificationDB.eventDisplayData.logoAttachment.thumbnail200Url);
                        }
                        if (notificationDB.eventDisplayData.logoAttachment.thumbnail750Url == null) {
                            supportSQLiteStatement.bindNull(23);
                        } else {
                            supportSQLiteStatement.bindString(23, notificationDB.eventDisplayData.logoAttachment.thumbnail750Url);
                        }
                        if (notificationDB.eventDisplayData.logoAttachment.contentType == null) {
                            supportSQLiteStatement.bindNull(24);
                        } else {
                            supportSQLiteStatement.bindString(24, notificationDB.eventDisplayData.logoAttachment.contentType);
                        }
                        supportSQLiteStatement.bindLong(25, (long) notificationDB.eventDisplayData.logoAttachment.height);
                        supportSQLiteStatement.bindLong(26, (long) notificationDB.eventDisplayData.logoAttachment.width);
                        supportSQLiteStatement.bindDouble(27, notificationDB.eventDisplayData.logoAttachment.size);
                    } else {
                        // These two calls cover exactly 20 to 27, the positions the logo branch
                        // would otherwise fill.
                        NavigationHelpers.bindNulls(supportSQLiteStatement, 20, 21, 22, 23);
                        NavigationHelpers.bindNulls(supportSQLiteStatement, 24, 25, 26, 27);
                    }
                } else {
                    // Four groups of four cover positions 12 through 27, the whole event block
                    // including its logo.
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 12, 13, 14, 15);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 16, 17, 18, 19);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 20, 21, 22, 23);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 24, 25, 26, 27);
                }
                // Position 28 is the WHERE placeholder, so the update touches only the row whose
                // key equals the entity's id; if no row has that id, nothing changes.
                supportSQLiteStatement.bindLong(28, notificationDB.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Both branches make the same cast and call, because the split by kind happens inside
        // bindNotification; an object that is not a NotificationDB throws ClassCastException.
        switch (this.kind) {
            case 0:
                bindNotification(supportSQLiteStatement, (NotificationDB) obj);
                return;
            default:
                bindNotification(supportSQLiteStatement, (NotificationDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `notifications` WHERE `notification_id` = ?";
            default:
                // OR ABORT makes SQLite undo only this statement's changes on a constraint
                // violation, keeping earlier work in the enclosing transaction.
                return "UPDATE OR ABORT `notifications` SET `notification_id` = ?,`readAt` = ?,`type` = ?,`subtype` = ?,`targetType` = ?,`targetId` = ?,`deepLink` = ?,`iconUrl` = ?,`title` = ?,`message` = ?,`createdAtTimestamp` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ? WHERE `notification_id` = ?";
        }
    }
}
