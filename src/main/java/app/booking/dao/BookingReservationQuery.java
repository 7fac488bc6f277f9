/*
 * Runs a prepared Room query and maps each result row to a BookingReservationDB whose day, filter
 * and place parts are nested objects or null. The DAO supplies the database, and the prepared
 * statement and queryType are fixed at construction. call() hands off to loadReservations(), which
 * opens a transaction, walks the cursor, converts the status text through Converters, and marks
 * the transaction successful only after every row is mapped. The three queryType branches read the
 * same thirteen columns and build rows the same way. When the object is finalized the statement is
 * released back to Room, so it is usable only while this object lives.
 */
package app.booking.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.booking.BookingDayDb;
import app.data.booking.BookingFilterDb;
import app.data.booking.BookingPlaceDb;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import converters.Converters;

// Loads booking reservations for a prepared query inside a transaction; queryType selects which DAO query this serves
public final class BookingReservationQuery implements Callable {

    /**
     * Chooses a branch in call(), finalize() and loadReservations(): 0 and 1 have their own cases,
     * and any other value takes the default branch.
     */
    public final int queryType;
    /**
     * Prepared query, bound before this object is built; it is re-run by each call() and released
     * only in finalize().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Used only for its database; every branch of loadReservations() reads dao.database.
     */
    public final BookingReservationDao dao;

    /**
     * Stores the arguments without checking them, so a null dao or statement only fails later,
     * when loadReservations() or finalize() dereferences it.
     */
    public BookingReservationQuery(BookingReservationDao dao, RoomSQLiteQuery statement, int queryType) {
        this.queryType = queryType;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Each case reaches the same loadReservations(), which does its own switch on queryType,
        // so the result never differs by which case is taken here.
        switch (this.queryType) {
            case 0:
                return this.loadReservations();
            case 1:
                return this.loadReservations();
            default:
                return this.loadReservations();
        }
    }

    @Override
    public final void finalize() {
        // Every case picks the same statement, so release() runs exactly once per finalized object
        // whatever queryType is.
        RoomSQLiteQuery query;
        switch (this.queryType) {
            case 0:
                query = this.statement;
                break;
            case 1:
                query = this.statement;
                break;
            default:
                query = this.statement;
        }

        query.release();
    }

    /**
     * Returns a new list on each call, empty when the query matches no rows; it never returns
     * null. Any exception from the query or from a column lookup propagates after the cursor is
     * closed and the transaction is ended without being marked successful.
     */
    public final ArrayList loadReservations() {

        switch (this.queryType) {
            case 0: {
                RoomDatabase db = dao.database;
                // The transaction is opened before the query so that all rows are read inside one
                // transaction, and the outer finally always ends it.
                db.beginTransaction();

                try {
                    // false asks Room not to copy the cursor into memory first, and null passes no
                    // cancellation signal, so the read cannot be cancelled from outside.
                    Cursor cursor = DBUtil.query(db, statement, false, null);

                    try {
                        // Indexes are resolved once, before the loop; getColumnIndexOrThrow fails
                        // at once if the query's result lacks a column, instead of reading a wrong
                        // column for every row.
                        int bookingReservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reservation_id");
                        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                        int bookingSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_session_id");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int timeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_start");
                        int timeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_end");
                        int day_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
                        int day_dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
                        int filter_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id");
                        int filter_nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_name");
                        int place_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
                        int place_buildingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_buildingName");
                        int place_roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_roomName");
                        // Looks up component_id a second time; for the same cursor and name it
                        // yields the same index as componentIdIndex.
                        int componentIdIndex1 = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                        // getCount() only presizes the list; the loop below still decides how many
                        // rows are added.
                        ArrayList<BookingReservationDB> reservations = new ArrayList(cursor.getCount());

                        while (cursor.moveToNext()) {
                            int bookingReservationId = cursor.getInt(bookingReservationIdIndex);
                            int componentId = cursor.getInt(componentIdIndex);
                            int bookingSessionId = cursor.getInt(bookingSessionIdIndex);
                            String statusString = cursor.getString(statusIndex);
                            // The status is stored as text and turned into the domain status here,
                            // per row, by the static converter rather than the DAO's
                            // statusConverter instance.
                            BookingReservationStatusDomainModel status = Converters
                                    .toBookingReservationStatus(statusString);
                            long timeStart = cursor.getLong(timeStartIndex);
                            long timeEnd = cursor.getLong(timeEndIndex);
                            cursor.getInt(componentIdIndex1);
                            BookingDayDb day;

                            // A day object is dropped only when both of its columns are NULL; for
                            // example, day_id 5 with day_date NULL still builds a BookingDayDb
                            // with id 5.
                            if (cursor.isNull(day_idIndex) && cursor.isNull(day_dateIndex)) {
                                day = null; // type BookingDayDb
                            } else {
                                int day_id = cursor.getInt(day_idIndex);
                                String day_date = cursor.getString(day_dateIndex);
                                day = new BookingDayDb(day_id, day_date);
                            }

                            BookingFilterDb filter;

                            if (cursor.isNull(filter_idIndex) && cursor.isNull(filter_nameIndex)) {
                                filter = null; // type BookingFilterDb
                            } else {
                                int filter_id = cursor.getInt(filter_idIndex);
                                String filter_name = cursor.getString(filter_nameIndex);
                                filter = new BookingFilterDb(filter_id, filter_name);
                            }

                            BookingPlaceDb place;

                            // Any one non-NULL place column is enough to build a BookingPlaceDb,
                            // so the NULL columns of a partly filled place are read as they stand.
                            if (!cursor.isNull(place_idIndex) || !cursor.isNull(place_buildingNameIndex)
                                    || !cursor.isNull(place_roomNameIndex)) {
                                int place_id = cursor.getInt(place_idIndex);
                                String place_buildingName = cursor.getString(place_buildingNameIndex);
                                String place_roomName = cursor.getString(place_roomNameIndex);
                                place = new BookingPlaceDb(place_id, place_buildingName, place_roomName);
                            } else {
                                place = null;
                            }

                            reservations.add(new BookingReservationDB(bookingReservationId, componentId, bookingSessionId,
                                    status, timeStart, timeEnd, day, filter, place));
                        }

                        // Reached only after the loop ends without an exception, so a failure on
                        // any row leaves the transaction unmarked when it is ended.
                        db.setTransactionSuccessful();
                        return reservations;
                    } finally {
                        // Closed in the inner finally, so the cursor is released before
                        // endTransaction() runs in the outer finally, on success and on failure
                        // alike.
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // Same mapping as case 0, but without the second component_id lookup; the result is
            // copied into result when the loop ends and returned from inside the try.
            case 1: {
                RoomDatabase db = dao.database;
                db.beginTransaction();

                ArrayList result;
                try {
                    Cursor cursor = DBUtil.query(db, statement, false, null);

                    try {
                        int bookingReservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reservation_id");
                        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                        int bookingSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_session_id");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int timeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_start");
                        int timeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_end");
                        int day_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
                        int day_dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
                        int filter_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id");
                        int filter_nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_name");
                        int place_idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
                        int place_buildingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_buildingName");
                        int place_roomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_roomName");

                        // An empty cursor makes the first moveToNext() false, so result is set to
                        // this empty list and returned.
                        ArrayList<BookingReservationDB> reservations = new ArrayList(cursor.getCount());

                        // The loop's only exit is the break, taken when moveToNext() reports no
                        // more rows; that is also the only place result is assigned.
                        while (true) {
                            if (!cursor.moveToNext()) {
                                result = reservations;
                                break;
                            }

                            int bookingReservationId = cursor.getInt(bookingReservationIdIndex);
                            int componentId = cursor.getInt(componentIdIndex);
                            int bookingSessionId = cursor.getInt(bookingSessionIdIndex);
                            String statusString = cursor.getString(statusIndex);

                            BookingReservationStatusDomainModel status = Converters
                                    .toBookingReservationStatus(statusString);

                            long timeStart = cursor.getLong(timeStartIndex);
                            long timeEnd = cursor.getLong(timeEndIndex);
                            BookingDayDb day; // type BookingDayDb

                            if (cursor.isNull(day_idIndex) && cursor.isNull(day_dateIndex)) {
                                day = null; // type BookingDayDb
                            } else {
                                int day_id = cursor.getInt(day_idIndex);
                                String day_date = cursor.getString(day_dateIndex);
                                day = new BookingDayDb(day_id, day_date);
                            }

                            BookingFilterDb filter;

                            if (cursor.isNull(filter_idIndex) && cursor.isNull(filter_nameIndex)) {
                                filter = null; // type BookingFilterDb
                            } else {
                                int filter_id = cursor.getInt(filter_idIndex);
                                String filter_name = cursor.getString(filter_nameIndex);
                                filter = new BookingFilterDb(filter_id, filter_name);
                            }

                            BookingPlaceDb place;

                            // Written as an OR of non-NULL checks; by De Morgan's law this matches
                            // the default branch's AND of NULL checks with the cases swapped.
                            if (!cursor.isNull(place_idIndex) || !cursor.isNull(place_buildingNameIndex)
                                    || !cursor.isNull(place_roomNameIndex)) {
                                int place_id = cursor.getInt(place_idIndex);
                                String place_buildingName = cursor.getString(place_buildingNameIndex);
                                String place_roomName = cursor.getString(place_roomNameIndex);

                                place = new BookingPlaceDb(place_id, place_buildingName, place_roomName);
                            } else {
                                place = null;
                            }

                            reservations.add(new BookingReservationDB(bookingReservationId, componentId, bookingSessionId,
                                    status, timeStart, timeEnd, day, filter, place));
                        }

                        db.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }
            }

            // Handles every queryType other than 0 and 1 with the same mapping, but returns only
            // after both finally blocks have run.
            default: {
                RoomDatabase db = dao.database;
                db.beginTransaction();

                ArrayList result;
                try {
                    Cursor cursor = DBUtil.query(db, statement, false, null);

                    try {
                        int bookingReservationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reservation_id");
                        int componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id");
                        int bookingSessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_session_id");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int timeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_start");
                        int timeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_end");
                        int dayIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_id");
                        int dayDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_date");
                        int filterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id");
                        int filterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_name");
                        int placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_id");
                        int placeBuildingNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_buildingName");
                        int placeRoomNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_roomName");

                        ArrayList<BookingReservationDB> reservations = new ArrayList(cursor.getCount());

                        while (true) {
                            if (!cursor.moveToNext()) {
                                result = reservations;
                                break;
                            }

                            int bookingReservationId = cursor.getInt(bookingReservationIdIndex);
                            int componentId = cursor.getInt(componentIdIndex);
                            int bookingSessionId = cursor.getInt(bookingSessionIdIndex);
                            String statusString = cursor.getString(statusIndex);
                            BookingReservationStatusDomainModel status = Converters
                                    .toBookingReservationStatus(statusString);

                            long timeStart = cursor.getLong(timeStartIndex);
                            long timeEnd = cursor.getLong(timeEndIndex);
                            BookingDayDb day;
                            if (cursor.isNull(dayIdIndex) && cursor.isNull(dayDateIndex)) {
                                day = null;
                            } else {
                                int dayId = cursor.getInt(dayIdIndex);
                                String dayDate = cursor.getString(dayDateIndex);
                                day = new BookingDayDb(dayId, dayDate);
                            }

                            BookingFilterDb filter;
                            if (cursor.isNull(filterIdIndex) && cursor.isNull(filterNameIndex)) {
                                filter = null;
                            } else {
                                int filterId = cursor.getInt(filterIdIndex);
                                String filterName = cursor.getString(filterNameIndex);
                                filter = new BookingFilterDb(filterId, filterName);
                            }

                            BookingPlaceDb place;
                            // place is null only when all three place columns are NULL; for
                            // example, place_id NULL, place_buildingName set and place_roomName
                            // NULL still builds a place.
                            if (cursor.isNull(placeIdIndex) && cursor.isNull(placeBuildingNameIndex) && cursor.isNull(placeRoomNameIndex)) {
                                place = null;
                            } else {
                                int placeId = cursor.getInt(placeIdIndex);
                                String placeBuildingName = cursor.getString(placeBuildingNameIndex);
                                String placeRoomName = cursor.getString(placeRoomNameIndex);
                                place = new BookingPlaceDb(placeId, placeBuildingName, placeRoomName);
                            }

                            reservations.add(new BookingReservationDB(bookingReservationId, componentId, bookingSessionId, status, timeStart,
                                    timeEnd, day, filter, place));
                        }

                        // Not reached when a row throws, and in that case the exception leaves the
                        // method before result is returned.
                        db.setTransactionSuccessful();
                    } finally {
                        cursor.close();
                    }
                } finally {
                    db.endTransaction();
                }

                // Read after the finally blocks; the compiler accepts it because result is
                // assigned whenever the try completes normally.
                return result;
            }
        }
    }
}
