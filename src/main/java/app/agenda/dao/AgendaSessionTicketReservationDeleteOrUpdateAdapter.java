/*
 * Binds an AgendaSessionTicketReservationDB row to a Room statement that either deletes it from or
 * updates it in agenda_session_ticket_reservations, with the choice fixed by the mode given at
 * construction. createQuery supplies the SQL text, and bind fills its ? placeholders through
 * bindValues; both switch on the same mode, so delete uses one placeholder and update uses
 * thirty-six. Room's base adapter pairs the two, so any change to the column list in createQuery
 * must be mirrored position by position in bindValues. Nested event, logo, session, place tag and
 * badge objects are flattened into prefixed columns.
 */
package app.agenda.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import app.agenda.AgendaSessionDisplayData;
import app.agenda.AgendaTagDB;
import app.db.AttachmentDb;
import app.event.model.EventDisplayDataDb;
import app.navigation.NavigationHelpers;
import app.ticket.holder.TicketBadgeData;

/**
 * Mode 0 means delete by primary key, and any other value means a full-row update.
 */
public final class AgendaSessionTicketReservationDeleteOrUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * Read by bind, bindValues and createQuery and set only once, so a single instance never mixes
     * the two statements.
     */
    public final int mode;

    public AgendaSessionTicketReservationDeleteOrUpdateAdapter(RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
    }

    /**
     * Each position written here lines up with the ? of the same number in the matching
     * createQuery string, counting from 1.
     */
    public final void bindValues(SupportSQLiteStatement statement, AgendaSessionTicketReservationDB entity) {
        switch (mode) {
            case 0:
                // Delete binds only the key, so for id 42 the statement becomes DELETE ... WHERE
                // agenda_session_ticket_reservation_id = 42.
                statement.bindLong(1, (long) entity.id);
                return;
            default:
                SupportSQLiteStatement frameworkStatement = statement;
                // Position 1 sets the key column in the SET list, and the same id is bound again
                // at 36 for the WHERE clause, so the row keeps its key.
                frameworkStatement.bindLong(1, (long) entity.id);
                String ticketName = entity.ticketName;
                if (ticketName == null) {
                    frameworkStatement.bindNull(2);
                } else {
                    frameworkStatement.bindString(2, ticketName);
                }
                String reservationToken = entity.reservationToken;
                if (reservationToken == null) {
                    frameworkStatement.bindNull(3);
                } else {
                    frameworkStatement.bindString(3, reservationToken);
                }
                EventDisplayDataDb eventDisplayDataDb = entity.eventDisplayData;
                // A null event leaves all sixteen event and logo positions, 4 through 19, without
                // values taken from the object.
                if (eventDisplayDataDb != null) {
                    frameworkStatement.bindLong(4, (long) eventDisplayDataDb.id);
                    frameworkStatement.bindLong(5, (long) eventDisplayDataDb.appId);
                    String title = eventDisplayDataDb.title;
                    if (title == null) {
                        frameworkStatement.bindNull(6);
                    } else {
                        frameworkStatement.bindString(6, title);
                    }
                    String placeAddress = eventDisplayDataDb.placeAddress;
                    if (placeAddress == null) {
                        frameworkStatement.bindNull(7);
                    } else {
                        frameworkStatement.bindString(7, placeAddress);
                    }
                    String startDate = eventDisplayDataDb.startDate;
                    if (startDate == null) {
                        frameworkStatement.bindNull(8);
                    } else {
                        frameworkStatement.bindString(8, startDate);
                    }
                    String endDate = eventDisplayDataDb.endDate;
                    if (endDate == null) {
                        frameworkStatement.bindNull(9);
                    } else {
                        frameworkStatement.bindString(9, endDate);
                    }
                    String timezone = eventDisplayDataDb.timezone;
                    if (timezone == null) {
                        frameworkStatement.bindNull(10);
                    } else {
                        frameworkStatement.bindString(10, timezone);
                    }
                    // The boolean is stored as an integer, 1 for true and 0 for false.
                    frameworkStatement.bindLong(11, (long) (eventDisplayDataDb.entranceWithTicket ? 1 : 0));
                    AttachmentDb attachmentDb = eventDisplayDataDb.logoAttachment;
                    // Logo positions 12 to 19 are filled from the object only when the event has a
                    // logo attachment.
                    if (attachmentDb != null) {
                        frameworkStatement.bindLong(12, (long) attachmentDb.attachmentId);
                        String fileUrl = attachmentDb.fileUrl;
                        if (fileUrl == null) {
                            frameworkStatement.bindNull(13);
                        } else {
                            frameworkStatement.bindString(13, fileUrl);
                        }
                        String thumbnail200Url = attachmentDb.thumbnail200Url;
                        if (thumbnail200Url == null) {
                            frameworkStatement.bindNull(14);
                        } else {
                            frameworkStatement.bindString(14, thumbnail200Url);
                        }
                        String thumbnail750Url = attachmentDb.thumbnail750Url;
                        if (thumbnail750Url == null) {
                            frameworkStatement.bindNull(15);
                        } else {
                            frameworkStatement.bindString(15, thumbnail750Url);
                        }
                        String contentType = attachmentDb.contentType;
                        if (contentType == null) {
                            frameworkStatement.bindNull(16);
                        } else {
                            frameworkStatement.bindString(16, contentType);
                        }
                        frameworkStatement.bindLong(17, (long) attachmentDb.height);
                        frameworkStatement.bindLong(18, (long) attachmentDb.width);
                        // Size is bound as a floating-point value, while height and width are
                        // bound as integers.
                        frameworkStatement.bindDouble(19, attachmentDb.size);
                    } else {
                        // The two calls cover the eight logo positions 12 to 19, four in each
                        // call.
                        NavigationHelpers.bindNulls(frameworkStatement, 12, 13, 14, 15);
                        NavigationHelpers.bindNulls(frameworkStatement, 16, 17, 18, 19);
                    }
                } else {
                    // Four calls of four positions each cover 4 through 19, which are the event's
                    // own columns plus its logo.
                    NavigationHelpers.bindNulls(frameworkStatement, 4, 5, 6, 7);
                    NavigationHelpers.bindNulls(frameworkStatement, 8, 9, 10, 11);
                    NavigationHelpers.bindNulls(frameworkStatement, 12, 13, 14, 15);
                    NavigationHelpers.bindNulls(frameworkStatement, 16, 17, 18, 19);
                }
                AgendaSessionDisplayData agendaSessionDisplayData = entity.agendaSessionDisplayData;
                // Session data fills positions 20 to 30, and its place tag takes the last five of
                // them.
                if (agendaSessionDisplayData != null) {
                    frameworkStatement.bindLong(20, (long) agendaSessionDisplayData.id);
                    frameworkStatement.bindLong(21, (long) agendaSessionDisplayData.agendaComponentId);
                    frameworkStatement.bindLong(22, (long) agendaSessionDisplayData.eventId);
                    String name = agendaSessionDisplayData.name;
                    if (name == null) {
                        frameworkStatement.bindNull(23);
                    } else {
                        frameworkStatement.bindString(23, name);
                    }
                    // The start and end timestamps are bound as they are, with no conversion.
                    frameworkStatement.bindLong(24, agendaSessionDisplayData.startTimestamp);
                    frameworkStatement.bindLong(25, agendaSessionDisplayData.endTimestamp);
                    AgendaTagDB agendaTagDB = agendaSessionDisplayData.placeTag;
                    if (agendaTagDB != null) {
                        frameworkStatement.bindLong(26, (long) agendaTagDB.id);
                        String value = agendaTagDB.value;
                        if (value == null) {
                            frameworkStatement.bindNull(27);
                        } else {
                            frameworkStatement.bindString(27, value);
                        }
                        String hex = agendaTagDB.hex;
                        if (hex == null) {
                            frameworkStatement.bindNull(28);
                        } else {
                            frameworkStatement.bindString(28, hex);
                        }
                        frameworkStatement.bindLong(29, (long) agendaTagDB.eventId);
                        frameworkStatement.bindLong(30, (long) agendaTagDB.order);
                    } else {
                        // Four positions go through the helper and the fifth, 30, is bound on its
                        // own, which covers the tag's five columns 26 to 30.
                        NavigationHelpers.bindNulls(frameworkStatement, 26, 27, 28, 29);
                        frameworkStatement.bindNull(30);
                    }
                } else {
                    // With no session, two helper calls cover 20 to 27 and three single binds
                    // cover 28 to 30, eleven positions in all.
                    NavigationHelpers.bindNulls(frameworkStatement, 20, 21, 22, 23);
                    NavigationHelpers.bindNulls(frameworkStatement, 24, 25, 26, 27);
                    frameworkStatement.bindNull(28);
                    frameworkStatement.bindNull(29);
                    frameworkStatement.bindNull(30);
                }
                TicketBadgeData ticketBadgeData = entity.badgeData;
                // Badge fields fill positions 31 to 35, and a null badge leaves all five without
                // values taken from the object.
                if (ticketBadgeData != null) {
                    frameworkStatement.bindLong(31, (long) ticketBadgeData.id);
                    String firstName = ticketBadgeData.firstName;
                    if (firstName == null) {
                        frameworkStatement.bindNull(32);
                    } else {
                        frameworkStatement.bindString(32, firstName);
                    }
                    String lastName = ticketBadgeData.lastName;
                    if (lastName == null) {
                        frameworkStatement.bindNull(33);
                    } else {
                        frameworkStatement.bindString(33, lastName);
                    }
                    String position = ticketBadgeData.position;
                    if (position == null) {
                        frameworkStatement.bindNull(34);
                    } else {
                        frameworkStatement.bindString(34, position);
                    }
                    String company = ticketBadgeData.company;
                    if (company == null) {
                        frameworkStatement.bindNull(35);
                    } else {
                        frameworkStatement.bindString(35, company);
                    }
                } else {
                    // This follows the same pattern: four positions go through the helper and
                    // position 35 is bound on its own.
                    NavigationHelpers.bindNulls(frameworkStatement, 31, 32, 33, 34);
                    frameworkStatement.bindNull(35);
                }
                // The final parameter feeds the WHERE clause and selects the row by its current
                // id.
                frameworkStatement.bindLong(36, (long) entity.id);
                return;
        }
    }

    /**
     * Both branches make the same call because bindValues does its own switch on mode, and the
     * cast throws ClassCastException if Room is handed any other entity type.
     */
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                bindValues(statement, (AgendaSessionTicketReservationDB) obj);
                return;
            default:
                bindValues(statement, (AgendaSessionTicketReservationDB) obj);
                return;
        }
    }

    /**
     * Returns the SQL whose placeholders bindValues fills, chosen by the same mode so the
     * placeholder counts agree.
     */
    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `agenda_session_ticket_reservations` WHERE `agenda_session_ticket_reservation_id` = ?";
            default:
                // OR ABORT makes SQLite cancel this statement and back out its changes if a
                // constraint such as the primary key is violated. The 35 SET columns plus the
                // WHERE key give 36 placeholders.
                return "UPDATE OR ABORT `agenda_session_ticket_reservations` SET `agenda_session_ticket_reservation_id` = ?,`ticketName` = ?,`reservationToken` = ?,`event_id` = ?,`event_appId` = ?,`event_title` = ?,`event_placeAddress` = ?,`event_startDate` = ?,`event_endDate` = ?,`event_timezone` = ?,`event_entranceWithTicket` = ?,`event_logo_id` = ?,`event_logo_fileUrl` = ?,`event_logo_thumbnail200Url` = ?,`event_logo_thumbnail750Url` = ?,`event_logo_contentType` = ?,`event_logo_height` = ?,`event_logo_width` = ?,`event_logo_size` = ?,`session_id` = ?,`session_agendaComponentId` = ?,`session_eventId` = ?,`session_name` = ?,`session_startTimestamp` = ?,`session_endTimestamp` = ?,`session_place_id` = ?,`session_place_value` = ?,`session_place_hex` = ?,`session_place_eventId` = ?,`session_place_order` = ?,`badge_data_id` = ?,`badge_data_firstName` = ?,`badge_data_lastName` = ?,`badge_data_position` = ?,`badge_data_company` = ? WHERE `agenda_session_ticket_reservation_id` = ?";
        }
    }
}
