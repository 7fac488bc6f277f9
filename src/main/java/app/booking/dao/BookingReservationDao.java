package app.booking.dao;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.insert.EntityInsertAdapter;

import com.quaderel.data.database.model.booking.BookingReservationDB;

import app.database.dao.BaseEntityDao;

import converters.Converters;

import java.util.ArrayList;
import java.util.List;

public final class BookingReservationDao extends BaseEntityDao {

    /**
     * An adapter object responsible for defining and managing database insertions for the
     * 'BookingReservationDB' entity.
     * This adapter handles operations that involve adding new booking reservation records to the
     * database.
     */
    public final EntityInsertAdapter insertionAdapter;

    /**
     * An adapter used for executing update or delete operations on the 'BookingReservationDB' entity.
     * This adapter handles the process of modifying or removing records in the database.
     */
    public final BookingReservationModifyAdapter deletionAdapter;

    /**
     * Instance of Converters used for the booking reservation status, which is stored
     * in the Room database as a string and read back as a
     * BookingReservationStatusDomainModel.
     */
    public final Converters statusConverter;

    /**
     * An instance of {@link RoomDatabase} that serves as the main access point for
     * database operations in the context of a booking reservation system.
     */
    public final RoomDatabase database;

    /**
     * Both modify adapters are built on the same database. Only the one created with type 1 is
     * kept and used by modify and modifyAll.
     */
    public BookingReservationDao(RoomDatabase database) {
        this.statusConverter = new Converters();
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(this, database, 3);
        // this adapter is created but never kept
        new BookingReservationModifyAdapter(this, database, 0);
        this.deletionAdapter = new BookingReservationModifyAdapter(this, database, 1);
    }

    @Override
    public final long getIdOf(Object booking) {
        BookingReservationDB reservation = (BookingReservationDB) booking;
        RoomDatabase db = this.database;
        // Room forbids this blocking call on a thread that is running a suspending transaction,
        // and this check enforces that before any work starts.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        long id;
        try {
            // The insert runs in its own transaction, so a failure rolls back and the id is never
            // returned.
            id = this.insertionAdapter.insertAndReturnId(reservation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    @Override
    public final List getIds(List bookingList) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        List<Long> ids;
        try {
            // The ids come back in the same order as bookingList, and all rows commit together or
            // none do.
            ids = this.insertionAdapter.insertAndReturnIdsList(bookingList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }


    @Override
    public final void insertIfMissing(Object booking) {
        BookingReservationDB reservation = (BookingReservationDB) booking;
        // Unlike insert, upsert does not first assert that no suspending transaction is open.
        this.database.beginTransaction();
        try {
            super.insertIfMissing(reservation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List bookingMutableList) {
        RoomDatabase db = this.database;
        db.beginTransaction();
        try {
            super.insertNewEntities(bookingMutableList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    @Override
    public final void insertEntity(Object booking) {
        BookingReservationDB reservation = (BookingReservationDB) booking;
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.deletionAdapter.handle(reservation);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList bookingList) {
        RoomDatabase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            this.deletionAdapter.handleMultiple(bookingList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Deletes every reservation whose id appears in the list. The placeholder count equals the
     * list size, so bindings start at 1 and stay aligned; three ids give "IN (?,?,?)".
     */
    public final void deleteByIds(List reservationIds) {
        RoomDatabase db = this.database;
        StringBuilder builder = RoomQueryHelpers.newQueryBuilder(db,
                "DELETE FROM booking_reservations WHERE booking_reservation_id IN ("
        );

        StringUtil.appendPlaceholders(builder, reservationIds.size());
        builder.append(")");

        String sql = builder.toString();
        SupportSQLiteStatement statement = db.compileStatement(sql);
        int index = 1;

        for (Object id : (Iterable) reservationIds) {
            // A null id is bound as SQL NULL. Since IN never matches NULL, that entry deletes
            // nothing.
            if (id == null) {
                statement.bindNull(index);
            } else {
                // Non-null elements must be Integer, or this cast throws before anything is
                // executed.
                int value = (Integer) id;
                long longValue = (long) value;
                statement.bindLong(index, longValue);
            }
            index++;
        }

        db = this.database;
        // Only the execution is wrapped in the transaction. Compiling the statement and binding
        // the ids happen before it starts.
        db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
