/*
 * Binds a booking reservation to either a DELETE or an UPDATE statement on the
 * booking_reservations table, so one class serves as both Room adapters. The action field fixes,
 * once per instance, which SQL createQuery returns and which placeholders bindEntity fills. Room
 * calls bind for each entity, and bind casts the object and hands it to bindEntity. The DAO
 * reference is used only to reach its status converter during binding.
 */
package app.booking.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.booking.BookingDayDb;
import app.data.booking.BookingFilterDb;
import app.data.booking.BookingPlaceDb;

import com.quaderel.data.database.model.booking.BookingReservationDB;

import converters.Converters;

public final class BookingReservationModifyAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 binds the delete statement, any other value the update statement
    public final int action;
    public final BookingReservationDao database;

    public BookingReservationModifyAdapter(BookingReservationDao bookingReservationDao, RoomDatabase roomDatabase, int action) {
        super(roomDatabase);
        this.action = action;
        this.database = bookingReservationDao;
    }

    @Override
    public final String createQuery() {
        // Each SQL text must match the bind branch for the same action: the delete query has one
        // placeholder and the update query has fourteen.
        switch (this.action) {
            case 0:
                return "DELETE FROM `booking_reservations` WHERE `booking_reservation_id` = ?";
            default:
                return "UPDATE OR ABORT `booking_reservations` SET `booking_reservation_id` = ?,`component_id` = ?,`booking_session_id` = ?,`status` = ?,`time_start` = ?,`time_end` = ?,`day_id` = ?,`day_date` = ?,`filter_id` = ?,`filter_name` = ?,`place_id` = ?,`place_buildingName` = ?,`place_roomName` = ? WHERE `booking_reservation_id` = ?";
        }
    }

    /**
     * Placeholders are 1-based and follow the column order of the SET clause, with index 14 being
     * the WHERE key.
     */
    public final void bindEntity(SupportSQLiteStatement statement, BookingReservationDB reservation) {
        switch (this.action) {
            case 0:
                statement.bindLong(1, reservation.id);
                break;
            default:
                statement.bindLong(1, reservation.id);
                statement.bindLong(2, reservation.componentId);
                statement.bindLong(3, reservation.bookingSessionId);
                // Dereferencing the DAO's converter makes a null converter fail here with a
                // NullPointerException; the conversion itself is the static call below.
                this.database.statusConverter.getClass();
                statement.bindString(4, Converters.fromBookingReservationStatus(reservation.status));
                statement.bindLong(5, reservation.timeStart);
                statement.bindLong(6, reservation.timeEnd);
                BookingDayDb bookingDayDb = reservation.day;
                // When the embedded day is null, both of its columns are bound to null. When it is
                // present, dayId is always bound and only the date may be null.
                if (bookingDayDb != null) {
                    statement.bindLong(7, bookingDayDb.dayId);
                    String date = bookingDayDb.date;
                    if (date == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, date);
                    }
                } else {
                    statement.bindNull(7);
                    statement.bindNull(8);
                }
                // The filter columns 9 and 10 follow the same pattern as the day: a missing filter
                // nulls both columns.
                BookingFilterDb bookingFilterDb = reservation.filter;
                if (bookingFilterDb != null) {
                    statement.bindLong(9, bookingFilterDb.filterId);
                    String name = bookingFilterDb.name;
                    if (name == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, name);
                    }
                } else {
                    statement.bindNull(9);
                    statement.bindNull(10);
                }
                // The place spans columns 11 to 13, so a null place clears all three. Each name
                // within a present place is nulled on its own.
                BookingPlaceDb bookingPlaceDb = reservation.place;
                if (bookingPlaceDb != null) {
                    statement.bindLong(11, bookingPlaceDb.placeId);
                    String buildingName = bookingPlaceDb.buildingName;
                    if (buildingName == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, buildingName);
                    }
                    String roomName = bookingPlaceDb.roomName;
                    if (roomName == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, roomName);
                    }
                } else {
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // The id is bound a second time for the WHERE clause. For example, a reservation
                // with id 42 produces SET booking_reservation_id = 42 … WHERE
                // booking_reservation_id = 42, so the row keeps its key.
                statement.bindLong(14, reservation.id);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches run the same call. An object that is not a BookingReservationDB throws
        // ClassCastException.
        switch (this.action) {
            case 0:
                bindEntity(statement, (BookingReservationDB) obj);
                return;
            default:
                bindEntity(statement, (BookingReservationDB) obj);
                return;
        }
    }
}
