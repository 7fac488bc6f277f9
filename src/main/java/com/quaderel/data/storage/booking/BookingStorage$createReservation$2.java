/*
 * Converts the reservation row returned by the server into the domain reservation model through
 * the shared DataModelMapper instance, so callers get the domain form of the row that was created.
 */
package com.quaderel.data.storage.booking;

import booking.BookingReservationDomainModel;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

public final class BookingStorage$createReservation$2 implements Function1<BookingReservationDB, BookingReservationDomainModel> {
    @Override
    public BookingReservationDomainModel invoke(BookingReservationDB reservation) {
        return DataModelMapper.INSTANCE.toDomainBookingReservation(reservation);
    }
}
