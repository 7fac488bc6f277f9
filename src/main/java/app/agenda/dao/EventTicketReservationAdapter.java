/*
 * Binds EventTicketReservationDB values to the SQL statements Room runs to delete or update rows
 * of the event_ticket_reservations table. The mode given at construction picks both the statement
 * text in createQuery and the binding path in bindReservation, so one instance serves only one of
 * the two operations. Room calls bind for each entity. bindReservation then fills either the
 * single id placeholder of the DELETE or the 25 placeholders of the UPDATE, flattening the nested
 * event display data, its logo attachment and the badge data into columns of the same row.
 */
package app.agenda.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.AttachmentDb;
import app.event.model.EventDisplayDataDb;
import app.navigation.NavigationHelpers;
import app.ticket.holder.TicketBadgeData;

import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

/**
 * Room's EntityDeletionOrUpdateAdapter prepares the statement from createQuery and calls bind for
 * each entity, so the two methods must agree on placeholder count and order.
 */
public final class EventTicketReservationAdapter extends EntityDeletionOrUpdateAdapter {

    // 0 selects the delete statement, any other value the update statement
    public final int mode;

    public EventTicketReservationAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Placeholder indices are positional and must follow the column order written in createQuery;
     * moving one field shifts every later column.
     */
    public final void bindReservation(SupportSQLiteStatement statement, EventTicketReservationDB entity) {
        switch (mode) {
            case 0:
                // The DELETE has a single placeholder, matched against
                // event_ticket_reservation_id.
                statement.bindLong(1, entity.id);
                return;
            default:
                SupportSQLiteStatement supportSQLiteStatement = statement;
                // Index 1 sets the id column to the entity's own id, and index 25 below supplies
                // the same id for the WHERE clause, so the primary key is rewritten to its current
                // value.
                supportSQLiteStatement.bindLong(1, entity.id);
                // Android's SQLite statements reject a null passed to bindString, so each nullable
                // text column takes the bindNull branch instead.
                if (entity.ticketName == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, entity.ticketName);
                }
                if (entity.reservationToken == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, entity.reservationToken);
                }
                EventDisplayDataDb eventDisplayDataDb = entity.eventDisplayData;
                // When the embedded event is missing, all of its columns, 4 through 19 including
                // the logo, are filled with nulls in the else branch.
                if (eventDisplayDataDb != null) {
                    supportSQLiteStatement.bindLong(4, eventDisplayDataDb.id);
                    supportSQLiteStatement.bindLong(5, eventDisplayDataDb.appId);
                    if (eventDisplayDataDb.title == null) {
                        supportSQLiteStatement.bindNull(6);
                    } else {
                        supportSQLiteStatement.bindString(6, eventDisplayDataDb.title);
                    }
                    if (eventDisplayDataDb.placeAddress == null) {
                        supportSQLiteStatement.bindNull(7);
                    } else {
                        supportSQLiteStatement.bindString(7, eventDisplayDataDb.placeAddress);
                    }
                    if (eventDisplayDataDb.startDate == null) {
                        supportSQLiteStatement.bindNull(8);
                    } else {
                        supportSQLiteStatement.bindString(8, eventDisplayDataDb.startDate);
                    }
                    if (eventDisplayDataDb.endDate == null) {
                        supportSQLiteStatement.bindNull(9);
                    } else {
                        supportSQLiteStatement.bindString(9, eventDisplayDataDb.endDate);
                    }
                    if (eventDisplayDataDb.timezone == null) {
                        supportSQLiteStatement.bindNull(10);
                    } else {
                        supportSQLiteStatement.bindString(10, eventDisplayDataDb.timezone);
                    }
                    // SQLite has no boolean type, so the flag is stored as 1 or 0; for example,
                    // true binds 1 at index 11.
                    int entranceWithTicket = eventDisplayDataDb.entranceWithTicket ? 1 : 0;
                    supportSQLiteStatement.bindLong(11, (long) entranceWithTicket);
                    AttachmentDb attachmentDb = eventDisplayDataDb.logoAttachment;
                    // The logo is nested inside the event data, so its columns are only bound from
                    // real values when the event is present.
                    if (attachmentDb != null) {
                        supportSQLiteStatement.bindLong(12, attachmentDb.attachmentId);
                        if (attachmentDb.fileUrl == null) {
                            supportSQLiteStatement.bindNull(13);
                        } else {
                            supportSQLiteStatement.bindString(13, attachmentDb.fileUrl);
                        }
                        if (attachmentDb.thumbnail200Url == null) {
                            supportSQLiteStatement.bindNull(14);
                        } else {
                            supportSQLiteStatement.bindString(14, attachmentDb.thumbnail200Url);
                        }
                        if (attachmentDb.thumbnail750Url == null) {
                            supportSQLiteStatement.bindNull(15);
                        } else {
                            supportSQLiteStatement.bindString(15, attachmentDb.thumbnail750Url);
                        }
                        if (attachmentDb.contentType == null) {
                            supportSQLiteStatement.bindNull(16);
                        } else {
                            supportSQLiteStatement.bindString(16, attachmentDb.contentType);
                        }
                        supportSQLiteStatement.bindLong(17, attachmentDb.height);
                        supportSQLiteStatement.bindLong(18, attachmentDb.width);
                        // size is bound as a floating-point value, unlike height and width, which
                        // are bound as integers.
                        supportSQLiteStatement.bindDouble(19, attachmentDb.size);
                    } else {
                        // The eight logo indices, 12 to 19, are passed to bindNulls in two groups
                        // of four.
                        NavigationHelpers.bindNulls(supportSQLiteStatement, 12, 13, 14, 15);
                        NavigationHelpers.bindNulls(supportSQLiteStatement, 16, 17, 18, 19);
                    }
                } else {
                    // Sixteen indices, 4 to 19, cover the event columns together with its logo
                    // columns.
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 4, 5, 6, 7);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 12, 13, 14, 15);
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 16, 17, 18, 19);
                }
                TicketBadgeData ticketBadgeData = entity.badgeData;
                // Example: a reservation with badge data but no event data binds its values at
                // indices 1 to 3, nulls at 4 to 19, the badge values at 20 to 24 and the id at 25.
                if (ticketBadgeData != null) {
                    supportSQLiteStatement.bindLong(20, ticketBadgeData.id);
                    if (ticketBadgeData.firstName == null) {
                        supportSQLiteStatement.bindNull(21);
                    } else {
                        supportSQLiteStatement.bindString(21, ticketBadgeData.firstName);
                    }
                    if (ticketBadgeData.lastName == null) {
                        supportSQLiteStatement.bindNull(22);
                    } else {
                        supportSQLiteStatement.bindString(22, ticketBadgeData.lastName);
                    }
                    if (ticketBadgeData.position == null) {
                        supportSQLiteStatement.bindNull(23);
                    } else {
                        supportSQLiteStatement.bindString(23, ticketBadgeData.position);
                    }
                    if (ticketBadgeData.company == null) {
                        supportSQLiteStatement.bindNull(24);
                    } else {
                        supportSQLiteStatement.bindString(24, ticketBadgeData.company);
                    }
                } else {
                    NavigationHelpers.bindNulls(supportSQLiteStatement, 20, 21, 22, 23);
                    // Badge columns span five indices, 20 to 24, so the fifth is bound on its own
                    // after the group of four.
                    supportSQLiteStatement.bindNull(24);
                }
                // Binds the WHERE parameter, so the UPDATE matches the row by the id the entity
                // carries.
                supportSQLiteStatement.bindLong(25, entity.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches call bindReservation, which checks mode itself to choose between the
        // delete and the update binding.
        switch (mode) {
            case 0:
                bindReservation(statement, (EventTicketReservationDB) obj);
                return;
            default:
                bindReservation(statement, (EventTicketReservationDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `event_ticket_reservations` WHERE `event_ticket_reservation_id` = ?";
            default:
                // UPDATE OR ABORT uses SQLite's ABORT conflict resolution: a constraint violation
                // stops this statement, undoes its own changes, and the error reaches the caller.
                return "UPDATE OR ABORT `event_ticket_reservations` SET `event_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ?,`badge_data_id` = ?,`badge_data_firstName` = ?,`badge_data_lastName` = ?,`badge_data_position` = ?,`badge_data_company` = ? WHERE `event_ticket_reservation_id` = ?";
        }
    }
}
