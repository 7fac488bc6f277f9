/*
 * Runs a prepared Room query against the database held by an EventAddonDaoImpl and turns each
 * returned row into an EventTicketReservationWithAddons. Each result pairs a reservation, with its
 * nested event, logo and badge data, with a list of addons. call delegates to queryReservations,
 * which walks the cursor twice. The first pass gathers one empty list per distinct reservation id
 * and hands that map to the DAO's loadAddonsByReservationIds; the second pass builds the objects
 * and attaches the list for each row's id. The query is released only in finalize, and every
 * variant value runs the same steps.
 */
package app.agenda.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.AttachmentDb;
import app.event.model.EventDisplayDataDb;
import app.ticket.holder.EventTicketReservationWithAddons;
import app.ticket.holder.TicketBadgeData;

import com.quaderel.data.database.model.ticket.EventTicketReservationDB;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Materializes a whole result set into a list of complete objects. Column indices are resolved once outside the loop
 * and embedded objects whose columns are all null are decoded to null. Related rows are loaded in bulk before the
 * rows are built.
 */
public final class EventTicketReservationCallable implements Callable {
    /**
     * Switch selector used by finalize, call and queryReservations; any int is accepted, and 0 and
     * every other value reach identical code.
     */
    public final int variant;
    /**
     * Supplies the database the query runs on and the bulk addon loader that is called between the
     * two cursor passes.
     */
    public final EventAddonDaoImpl dao;
    /**
     * Executed on every call and not released after execution; only finalize releases it.
     */
    public final RoomSQLiteQuery query;

    /**
     * Releases the query when the garbage collector finalizes this object; both switch cases do
     * the same release.
     */
    @Override
    public final void finalize() {
        switch (this.variant) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    /**
     * Stores the collaborators without checks, so a null dao or query fails only later, when call
     * or finalize dereferences it.
     */
    public EventTicketReservationCallable(EventAddonDaoImpl dao, RoomSQLiteQuery query, int variant) {
        this.variant = variant;
        this.dao = dao;
        this.query = query;
    }

    /**
     * The list from queryReservations is returned as a raw Object, so callers cast it to a list of
     * EventTicketReservationWithAddons.
     */
    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                return queryReservations();
            default:
                return queryReservations();
        }
    }

    /**
     * Returns one wrapper per row in cursor order; an empty result yields an empty list, and the
     * addon loader is still called, with an empty map.
     */
    public final ArrayList queryReservations() {
        int variant = this.variant;
        RoomSQLiteQuery query = this.query;
        EventAddonDaoImpl dao = this.dao;
        switch (variant) {
            case 0:
                // Opens the cursor with no cancellation signal; the finally block closes it on a
                // normal return and on any exception.
                Cursor c2 = DBUtil.query(dao.database, query, true, null);
                try {
                    // Each index is resolved once by name; getColumnIndexOrThrow throws
                    // IllegalArgumentException if the result lacks any of these 24 names, so the
                    // SELECT must alias embedded columns with the event_, event_logo_ and
                    // badge_data_ prefixes exactly as written.
                    int iEvent_ticket_reservation_id = CursorUtil.getColumnIndexOrThrow(c2, "event_ticket_reservation_id");
                    int iTicketName = CursorUtil.getColumnIndexOrThrow(c2, "ticketName");
                    int iReservationToken = CursorUtil.getColumnIndexOrThrow(c2, "reservationToken");
                    int iId = CursorUtil.getColumnIndexOrThrow(c2, "event_id");
                    int iAppId = CursorUtil.getColumnIndexOrThrow(c2, "event_appId");
                    int iTitle = CursorUtil.getColumnIndexOrThrow(c2, "event_title");
                    int iPlaceAddress = CursorUtil.getColumnIndexOrThrow(c2, "event_placeAddress");
                    int iStartDate = CursorUtil.getColumnIndexOrThrow(c2, "event_startDate");
                    int iEndDate = CursorUtil.getColumnIndexOrThrow(c2, "event_endDate");
                    int iTimezone = CursorUtil.getColumnIndexOrThrow(c2, "event_timezone");
                    int iEntranceWithTicket = CursorUtil.getColumnIndexOrThrow(c2, "event_entranceWithTicket");
                    int iId2 = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_id");
                    int iFileUrl = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_fileUrl");
                    int iThumbnail200Url = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_thumbnail200Url");
                    int iThumbnail750Url = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_thumbnail750Url");
                    int iContentType = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_contentType");
                    int iHeight = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_height");
                    int iWidth = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_width");
                    int iSize = CursorUtil.getColumnIndexOrThrow(c2, "event_logo_size");
                    int iId3 = CursorUtil.getColumnIndexOrThrow(c2, "badge_data_id");
                    int iFirstName = CursorUtil.getColumnIndexOrThrow(c2, "badge_data_firstName");
                    int iLastName = CursorUtil.getColumnIndexOrThrow(c2, "badge_data_lastName");
                    int iPosition = CursorUtil.getColumnIndexOrThrow(c2, "badge_data_position");
                    int iCompany = CursorUtil.getColumnIndexOrThrow(c2, "badge_data_company");
                    // Maps reservation id to the list that will hold its addons; the null check
                    // adds a list only for the first row with a given id, so five rows for
                    // reservation 7 leave one entry under key 7.
                    LongSparseArray tempMap = new LongSparseArray();
                    while (c2.moveToNext()) {
                        long key = c2.getLong(iEvent_ticket_reservation_id);
                        if (((ArrayList) tempMap.get(key)) == null) {
                            tempMap.put(key, new ArrayList());
                        }
                    }
                    // The first pass left the cursor after the last row; without this rewind the
                    // second loop would see no rows and return an empty list.
                    c2.moveToPosition(-1);
                    // Must run after the map is complete and before any object is built; whatever
                    // the loader places in these prepared lists is what the wrappers below
                    // receive.
                    dao.loadAddonsByReservationIds(tempMap);
                    // Presized to the row count because exactly one wrapper is added per row,
                    // including rows whose reservation decodes to null.
                    ArrayList arrayList = new ArrayList(c2.getCount());
                    while (c2.moveToNext()) {
                        EventTicketReservationDB eventTicketReservationDB;
                        // The reservation is null only when all 24 columns are null; a single
                        // non-null column anywhere yields an object whose other null fields read
                        // as 0 for ints and null for strings.
                        if (c2.isNull(iEvent_ticket_reservation_id) && c2.isNull(iTicketName) && c2.isNull(iReservationToken) && c2.isNull(iId) && c2.isNull(iAppId) && c2.isNull(iTitle) && c2.isNull(iPlaceAddress) && c2.isNull(iStartDate) && c2.isNull(iEndDate) && c2.isNull(iTimezone) && c2.isNull(iEntranceWithTicket) && c2.isNull(iId2) && c2.isNull(iFileUrl) && c2.isNull(iThumbnail200Url) && c2.isNull(iThumbnail750Url) && c2.isNull(iContentType) && c2.isNull(iHeight) && c2.isNull(iWidth) && c2.isNull(iSize) && c2.isNull(iId3) && c2.isNull(iFirstName) && c2.isNull(iLastName) && c2.isNull(iPosition) && c2.isNull(iCompany)) {
                            eventTicketReservationDB = null;
                        } else {
                            int i = c2.getInt(iEvent_ticket_reservation_id);
                            String string = c2.getString(iTicketName);
                            String string2 = c2.getString(iReservationToken);
                            EventDisplayDataDb eventDisplayDataDb = null;
                            // The event is built when any of its 8 own columns or the 8 logo
                            // columns is non-null, so a row with only event_logo_fileUrl set still
                            // gets an event with id 0, appId 0 and entranceWithTicket false.
                            if (!c2.isNull(iId) || !c2.isNull(iAppId) || !c2.isNull(iTitle) || !c2.isNull(iPlaceAddress) || !c2.isNull(iStartDate) || !c2.isNull(iEndDate) || !c2.isNull(iTimezone) || !c2.isNull(iEntranceWithTicket) || !c2.isNull(iId2) || !c2.isNull(iFileUrl) || !c2.isNull(iThumbnail200Url) || !c2.isNull(iThumbnail750Url) || !c2.isNull(iContentType) || !c2.isNull(iHeight) || !c2.isNull(iWidth) || !c2.isNull(iSize)) {
                                int i2 = c2.getInt(iId);
                                int i3 = c2.getInt(iAppId);
                                String string3 = c2.getString(iTitle);
                                String string4 = c2.getString(iPlaceAddress);
                                String string5 = c2.getString(iStartDate);
                                String string6 = c2.getString(iEndDate);
                                String string7 = c2.getString(iTimezone);
                                // Any non-zero stored value, such as 1 or 2, becomes true; 0 or
                                // null becomes false.
                                boolean z = c2.getInt(iEntranceWithTicket) != 0;
                                AttachmentDb attachmentDb = null;
                                // The logo depends only on its own 8 columns; if all are null, the
                                // event keeps a null attachment even though the event itself
                                // exists.
                                if (!c2.isNull(iId2) || !c2.isNull(iFileUrl) || !c2.isNull(iThumbnail200Url) || !c2.isNull(iThumbnail750Url) || !c2.isNull(iContentType) || !c2.isNull(iHeight) || !c2.isNull(iWidth) || !c2.isNull(iSize)) {
                                    // Height and width are read as ints, but size is read as a
                                    // double.
                                    attachmentDb = new AttachmentDb(c2.getInt(iId2), c2.getString(iFileUrl), c2.getString(iThumbnail200Url), c2.getString(iThumbnail750Url), c2.getString(iContentType), c2.getInt(iHeight), c2.getInt(iWidth), c2.getDouble(iSize));
                                }
                                eventDisplayDataDb = new EventDisplayDataDb(i2, i3, string3, string4, string5, string6, attachmentDb, string7, z);
                            }
                            TicketBadgeData ticketBadgeData = null;
                            // Badge decoding checks only its 5 columns, independent of whether the
                            // event was built.
                            if (!c2.isNull(iId3) || !c2.isNull(iFirstName) || !c2.isNull(iLastName) || !c2.isNull(iPosition) || !c2.isNull(iCompany)) {
                                ticketBadgeData = new TicketBadgeData(c2.getInt(iId3), c2.getString(iFirstName), c2.getString(iLastName), c2.getString(iPosition), c2.getString(iCompany));
                            }
                            // The argument order differs from the column order: id, event, badge,
                            // then ticket name and reservation token.
                            eventTicketReservationDB = new EventTicketReservationDB(i, eventDisplayDataDb, ticketBadgeData, string, string2);
                        }
                        // The id is read again even when the reservation decoded to null. Rows
                        // sharing an id receive the same list instance from the map, so two rows
                        // for reservation 7 share one addon list; a fresh empty list is used only
                        // when the id has no entry.
                        ArrayList arrayList2 = (ArrayList) tempMap.get(c2.getLong(iEvent_ticket_reservation_id));
                        if (arrayList2 == null) {
                            arrayList2 = new ArrayList();
                        }
                        // The wrapper is added even when the reservation is null, so the output
                        // length always equals the row count.
                        arrayList.add(new EventTicketReservationWithAddons(eventTicketReservationDB, arrayList2));
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller receives the list.
                    return arrayList;
                } finally {
                    c2.close();
                }
            default:
                // Same steps as case 0 on the same database and query; any change to columns or
                // decoding rules has to be made in both branches to keep them alike.
                Cursor c = DBUtil.query(dao.database, query, true, null);
                try {
                    int iEvent_ticket_reservation_id2 = CursorUtil.getColumnIndexOrThrow(c, "event_ticket_reservation_id");
                    int iTicketName2 = CursorUtil.getColumnIndexOrThrow(c, "ticketName");
                    int iReservationToken2 = CursorUtil.getColumnIndexOrThrow(c, "reservationToken");
                    int iId4 = CursorUtil.getColumnIndexOrThrow(c, "event_id");
                    int iAppId2 = CursorUtil.getColumnIndexOrThrow(c, "event_appId");
                    int iTitle2 = CursorUtil.getColumnIndexOrThrow(c, "event_title");
                    int iPlaceAddress2 = CursorUtil.getColumnIndexOrThrow(c, "event_placeAddress");
                    int iStartDate2 = CursorUtil.getColumnIndexOrThrow(c, "event_startDate");
                    int iEndDate2 = CursorUtil.getColumnIndexOrThrow(c, "event_endDate");
                    int iTimezone2 = CursorUtil.getColumnIndexOrThrow(c, "event_timezone");
                    int iEntranceWithTicket2 = CursorUtil.getColumnIndexOrThrow(c, "event_entranceWithTicket");
                    int iId5 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_id");
                    int iFileUrl2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_fileUrl");
                    int iThumbnail200Url2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_thumbnail200Url");
                    int iThumbnail750Url2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_thumbnail750Url");
                    int iContentType2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_contentType");
                    int iHeight2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_height");
                    int iWidth2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_width");
                    int iSize2 = CursorUtil.getColumnIndexOrThrow(c, "event_logo_size");
                    int iId6 = CursorUtil.getColumnIndexOrThrow(c, "badge_data_id");
                    int iFirstName2 = CursorUtil.getColumnIndexOrThrow(c, "badge_data_firstName");
                    int iLastName2 = CursorUtil.getColumnIndexOrThrow(c, "badge_data_lastName");
                    int iPosition2 = CursorUtil.getColumnIndexOrThrow(c, "badge_data_position");
                    int iCompany2 = CursorUtil.getColumnIndexOrThrow(c, "badge_data_company");
                    // With ids 3, 3 and 9 across three rows, this pass leaves two keys, 3 and 9,
                    // each holding an empty list.
                    LongSparseArray tempMap2 = new LongSparseArray();
                    while (c.moveToNext()) {
                        long key2 = c.getLong(iEvent_ticket_reservation_id2);
                        if (((ArrayList) tempMap2.get(key2)) == null) {
                            tempMap2.put(key2, new ArrayList());
                        }
                    }
                    // Rewinds so the building pass starts again at the first row.
                    c.moveToPosition(-1);
                    // Called once with every collected id, rather than once per row.
                    dao.loadAddonsByReservationIds(tempMap2);
                    ArrayList arrayList3 = new ArrayList(c.getCount());
                    while (c.moveToNext()) {
                        EventTicketReservationDB eventTicketReservationDB2;
                        // For example, a row where only badge_data_firstName is set gives a
                        // reservation with id 0 and null ticket name and token, a null event, and
                        // a badge built from that name.
                        if (c.isNull(iEvent_ticket_reservation_id2) && c.isNull(iTicketName2) && c.isNull(iReservationToken2) && c.isNull(iId4) && c.isNull(iAppId2) && c.isNull(iTitle2) && c.isNull(iPlaceAddress2) && c.isNull(iStartDate2) && c.isNull(iEndDate2) && c.isNull(iTimezone2) && c.isNull(iEntranceWithTicket2) && c.isNull(iId5) && c.isNull(iFileUrl2) && c.isNull(iThumbnail200Url2) && c.isNull(iThumbnail750Url2) && c.isNull(iContentType2) && c.isNull(iHeight2) && c.isNull(iWidth2) && c.isNull(iSize2) && c.isNull(iId6) && c.isNull(iFirstName2) && c.isNull(iLastName2) && c.isNull(iPosition2) && c.isNull(iCompany2)) {
                            eventTicketReservationDB2 = null;
                        } else {
                            int i4 = c.getInt(iEvent_ticket_reservation_id2);
                            String string8 = c.getString(iTicketName2);
                            String string9 = c.getString(iReservationToken2);
                            EventDisplayDataDb eventDisplayDataDb2 = null;
                            // Logo columns count here too, so logo data alone forces an event
                            // object to exist.
                            if (!c.isNull(iId4) || !c.isNull(iAppId2) || !c.isNull(iTitle2) || !c.isNull(iPlaceAddress2) || !c.isNull(iStartDate2) || !c.isNull(iEndDate2) || !c.isNull(iTimezone2) || !c.isNull(iEntranceWithTicket2) || !c.isNull(iId5) || !c.isNull(iFileUrl2) || !c.isNull(iThumbnail200Url2) || !c.isNull(iThumbnail750Url2) || !c.isNull(iContentType2) || !c.isNull(iHeight2) || !c.isNull(iWidth2) || !c.isNull(iSize2)) {
                                int i5 = c.getInt(iId4);
                                int i6 = c.getInt(iAppId2);
                                String string10 = c.getString(iTitle2);
                                String string11 = c.getString(iPlaceAddress2);
                                String string12 = c.getString(iStartDate2);
                                String string13 = c.getString(iEndDate2);
                                String string14 = c.getString(iTimezone2);
                                // An event row whose flag column is null still yields false here.
                                boolean z2 = c.getInt(iEntranceWithTicket2) != 0;
                                AttachmentDb attachmentDb2 = null;
                                // The logo is built only if at least one of its 8 columns is
                                // non-null.
                                if (!c.isNull(iId5) || !c.isNull(iFileUrl2) || !c.isNull(iThumbnail200Url2) || !c.isNull(iThumbnail750Url2) || !c.isNull(iContentType2) || !c.isNull(iHeight2) || !c.isNull(iWidth2) || !c.isNull(iSize2)) {
                                    attachmentDb2 = new AttachmentDb(c.getInt(iId5), c.getString(iFileUrl2), c.getString(iThumbnail200Url2), c.getString(iThumbnail750Url2), c.getString(iContentType2), c.getInt(iHeight2), c.getInt(iWidth2), c.getDouble(iSize2));
                                }
                                eventDisplayDataDb2 = new EventDisplayDataDb(i5, i6, string10, string11, string12, string13, attachmentDb2, string14, z2);
                            }
                            TicketBadgeData ticketBadgeData2 = null;
                            // Any one of the five badge columns is enough to build the badge, with
                            // missing ints read as 0.
                            if (!c.isNull(iId6) || !c.isNull(iFirstName2) || !c.isNull(iLastName2) || !c.isNull(iPosition2) || !c.isNull(iCompany2)) {
                                ticketBadgeData2 = new TicketBadgeData(c.getInt(iId6), c.getString(iFirstName2), c.getString(iLastName2), c.getString(iPosition2), c.getString(iCompany2));
                            }
                            eventTicketReservationDB2 = new EventTicketReservationDB(i4, eventDisplayDataDb2, ticketBadgeData2, string8, string9);
                        }
                        // Rows repeating an id get the list already shared by earlier rows with
                        // that id.
                        ArrayList arrayList4 = (ArrayList) tempMap2.get(c.getLong(iEvent_ticket_reservation_id2));
                        if (arrayList4 == null) {
                            arrayList4 = new ArrayList();
                        }
                        // One wrapper per row, in cursor order, whatever the reservation decoded
                        // to.
                        arrayList3.add(new EventTicketReservationWithAddons(eventTicketReservationDB2, arrayList4));
                    }
                    return arrayList3;
                } finally {
                    // Runs whether the method returns or an exception escapes, such as a missing
                    // column from getColumnIndexOrThrow.
                    c.close();
                }
        }
    }
}
