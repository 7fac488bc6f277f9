/*
 * Writes the reservation row returned by the server into the local table through the storage's
 * reservation DAO, then returns Unit.
 */
package com.quaderel.data.storage.booking;

import com.quaderel.data.database.model.booking.BookingReservationDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the reservation that the server created. */
public final class BookingStorage$createReservation$1 implements Function1<BookingReservationDB, Unit> {
    public final BookingStorage storage;

    public BookingStorage$createReservation$1(BookingStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(BookingReservationDB reservation) {
        // The row goes to the DAO as received, with no mapping before it is stored.
        storage.reservationDao.insertIfMissing(reservation);
        return Unit.INSTANCE;
    }
}
