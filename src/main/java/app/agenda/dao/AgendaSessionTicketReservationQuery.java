/*
 * Runs a prepared Room query and turns each result row into an AgendaSessionTicketReservationDB
 * that holds a nested event (with its logo), session (with its place) and badge. A caller builds
 * this object from a DAO and a RoomSQLiteQuery, then invokes call(), which opens a cursor on the
 * DAO's database, maps the rows in cursor order and closes the cursor. call() does not release the
 * query, so it can run more than once on the same query; release happens only in finalize(). The
 * mode field picks a branch in both call() and finalize(), but each branch does the same thing.
 */
package app.agenda.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.agenda.AgendaSessionDisplayData;
import app.agenda.AgendaTagDB;
import app.db.AttachmentDb;
import app.event.model.EventDisplayDataDb;
import app.ticket.holder.TicketBadgeData;

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementing Callable lets any code that accepts a Callable run the query and get the mapped
 * list back as the result of call().
 */
public final class AgendaSessionTicketReservationQuery implements Callable<List<AgendaSessionTicketReservationDB>> {
    /**
     * The SQL of this query must produce every column name looked up in
     * loadAgendaSessionTicketReservations, otherwise the lookup throws before any row is read.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only the DAO's database field is used, as the target that DBUtil.query runs against.
     */
    public final AgendaSessionTicketReservationDao dao;
    /**
     * Both switches treat 0 and every other value the same way, so the value never changes the
     * outcome.
     */
    public final int mode;

    public AgendaSessionTicketReservationQuery(AgendaSessionTicketReservationDao dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<AgendaSessionTicketReservationDB> call() {
        // Any mode value, 0 or not, reaches the same loader, so callers get the same list either
        // way.
        switch (mode) {
            case 0: return loadAgendaSessionTicketReservations();
            default: return loadAgendaSessionTicketReservations();
        }
    }

    @Override
    public final void finalize() {
        // The query is released only when the garbage collector finalizes this object, not at the
        // end of call(), so until then the query stays available for repeated calls.
        switch (mode) {
            case 0: query.release(); break;
            default: query.release(); break;
        }
    }

    // Embedded objects are null when all of their columns are null.
    public final ArrayList loadAgendaSessionTicketReservations() {
        // The false and null arguments mean the cursor is not copied before use and no
        // cancellation signal is attached, so the rows are read straight from this cursor, which
        // the finally block closes.
        Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // All column indexes are resolved once, before the loop. The prefixes event_,
            // event_logo_, session_, session_place_ and badge_data_ mark the columns of each
            // nested object. A missing name makes getColumnIndexOrThrow throw here, and the
            // finally block still closes the cursor.
            int _cursorIndexOfAgendaSessionTicketReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "agenda_session_ticket_reservation_id");
            int _cursorIndexOfTicketName = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketName");
            int _cursorIndexOfReservationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationToken");
            int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
            int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_appId");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "event_title");
            int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "event_placeAddress");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_startDate");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "event_endDate");
            int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "event_timezone");
            int _cursorIndexOfEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "event_entranceWithTicket");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_id");
            int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_fileUrl");
            int _cursorIndexOfThumbnail200Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail200Url");
            int _cursorIndexOfThumbnail750Url = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_thumbnail750Url");
            int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_contentType");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_height");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_width");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "event_logo_size");
            int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "session_id");
            int _cursorIndexOfAgendaComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "session_agendaComponentId");
            int _cursorIndexOfEventId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "session_eventId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "session_name");
            int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_startTimestamp");
            int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "session_endTimestamp");
            int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_id");
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_value");
            int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_hex");
            int _cursorIndexOfEventId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_eventId");
            int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "session_place_order");
            int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_data_id");
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_data_firstName");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_data_lastName");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_data_position");
            int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "badge_data_company");
            // The list is sized from the row count. A query with no rows skips the loop and
            // returns an empty list, never null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                EventDisplayDataDb _tmpEvent;
                // The event's test covers all sixteen event and logo columns. For example, a row
                // where only event_logo_fileUrl is set still builds an event, with its own text
                // fields read as null by getString.
                if (!(_cursor.isNull(_cursorIndexOfEventId) && _cursor.isNull(_cursorIndexOfAppId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfPlaceAddress) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfTimezone) && _cursor.isNull(_cursorIndexOfEntranceWithTicket) && _cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                    int _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
                    int _tmpAppId = _cursor.getInt(_cursorIndexOfAppId);
                    String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    String _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
                    String _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                    String _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                    String _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                    // The flag is stored as an integer: 1, or any other nonzero value, becomes
                    // true and 0 becomes false.
                    boolean _tmpEntranceWithTicket = _cursor.getInt(_cursorIndexOfEntranceWithTicket) != 0;
                    AttachmentDb _tmpLogo;
                    // The logo is tested on its own eight columns. A row can therefore carry a
                    // non-null event whose logo is null, when the event columns are set but every
                    // logo column is null.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFileUrl) && _cursor.isNull(_cursorIndexOfThumbnail200Url) && _cursor.isNull(_cursorIndexOfThumbnail750Url) && _cursor.isNull(_cursorIndexOfContentType) && _cursor.isNull(_cursorIndexOfHeight) && _cursor.isNull(_cursorIndexOfWidth) && _cursor.isNull(_cursorIndexOfSize))) {
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                        String _tmpThumbnail200Url = _cursor.getString(_cursorIndexOfThumbnail200Url);
                        String _tmpThumbnail750Url = _cursor.getString(_cursorIndexOfThumbnail750Url);
                        String _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                        int _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                        int _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                        // Size is read as a double, while height and width are ints, matching the
                        // argument types of the AttachmentDb constructor.
                        double _tmpSize = _cursor.getDouble(_cursorIndexOfSize);
                        _tmpLogo = new AttachmentDb(_tmpId, _tmpFileUrl, _tmpThumbnail200Url, _tmpThumbnail750Url, _tmpContentType, _tmpHeight, _tmpWidth, _tmpSize);
                    } else {
                        _tmpLogo = null;
                    }
                    // The logo goes in between the end date and the timezone, following the
                    // constructor's parameter order rather than the order in which the columns
                    // were read.
                    _tmpEvent = new EventDisplayDataDb(_tmpEventId, _tmpAppId, _tmpTitle, _tmpPlaceAddress, _tmpStartDate, _tmpEndDate, _tmpLogo, _tmpTimezone, _tmpEntranceWithTicket);
                } else {
                    _tmpEvent = null;
                }
                AgendaSessionDisplayData _tmpSession;
                // As with the event, the session check includes its nested place columns, so place
                // data alone is enough to create a session object.
                if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfAgendaComponentId) && _cursor.isNull(_cursorIndexOfEventId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStartTimestamp) && _cursor.isNull(_cursorIndexOfEndTimestamp) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_2) && _cursor.isNull(_cursorIndexOfOrder))) {
                    int _tmpId_1 = _cursor.getInt(_cursorIndexOfId_1);
                    int _tmpAgendaComponentId = _cursor.getInt(_cursorIndexOfAgendaComponentId);
                    int _tmpEventId_1 = _cursor.getInt(_cursorIndexOfEventId_1);
                    String _tmpName = _cursor.getString(_cursorIndexOfName);
                    // Timestamps are read with getLong, so values beyond the int range are kept
                    // intact, unlike the int ids read above.
                    long _tmpStartTimestamp = _cursor.getLong(_cursorIndexOfStartTimestamp);
                    long _tmpEndTimestamp = _cursor.getLong(_cursorIndexOfEndTimestamp);
                    AgendaTagDB _tmpPlace;
                    // The place is null only when all five session_place_ columns are null.
                    // Otherwise an AgendaTagDB is built and attached to the session.
                    if (!(_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfHex) && _cursor.isNull(_cursorIndexOfEventId_2) && _cursor.isNull(_cursorIndexOfOrder))) {
                        int _tmpId_2 = _cursor.getInt(_cursorIndexOfId_2);
                        String _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        String _tmpHex = _cursor.getString(_cursorIndexOfHex);
                        int _tmpEventId_2 = _cursor.getInt(_cursorIndexOfEventId_2);
                        int _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _tmpPlace = new AgendaTagDB(_tmpId_2, _tmpValue, _tmpHex, _tmpEventId_2, _tmpOrder);
                    } else {
                        _tmpPlace = null;
                    }
                    _tmpSession = new AgendaSessionDisplayData(_tmpId_1, _tmpAgendaComponentId, _tmpEventId_1, _tmpName, _tmpStartTimestamp, _tmpEndTimestamp, _tmpPlace);
                } else {
                    _tmpSession = null;
                }
                TicketBadgeData _tmpBadgeData;
                // The badge becomes null when its id and all four name and company columns are
                // null. If any one of them is set, a TicketBadgeData is built.
                if (!(_cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfCompany))) {
                    int _tmpId_3 = _cursor.getInt(_cursorIndexOfId_3);
                    String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                    String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                    String _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                    String _tmpCompany = _cursor.getString(_cursorIndexOfCompany);
                    _tmpBadgeData = new TicketBadgeData(_tmpId_3, _tmpFirstName, _tmpLastName, _tmpPosition, _tmpCompany);
                } else {
                    _tmpBadgeData = null;
                }
                // The reservation's own columns are read without a null check, so every row yields
                // a reservation even when all three nested objects are null.
                int _tmpId_4 = _cursor.getInt(_cursorIndexOfAgendaSessionTicketReservationId);
                int _cursorIndexRef = _tmpId_4;
                String _tmpTicketName = _cursor.getString(_cursorIndexOfTicketName);
                String _tmpReservationToken = _cursor.getString(_cursorIndexOfReservationToken);
                // Each cursor row adds exactly one entry, so the result keeps the row order and
                // duplicates that the SQL returns.
                _result.add(new AgendaSessionTicketReservationDB(_cursorIndexRef, _tmpEvent, _tmpSession, _tmpBadgeData, _tmpTicketName, _tmpReservationToken));
            }
            // The list is returned as a raw ArrayList, and call() hands it back as the typed list
            // that Callable declares.
            return _result;
        } finally {
            // The cursor is closed on every exit, whether after the last row or after an exception
            // from a column lookup, a read or a constructor.
            _cursor.close();
        }
    }
}
