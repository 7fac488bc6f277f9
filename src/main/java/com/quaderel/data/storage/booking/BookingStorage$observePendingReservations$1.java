/*
 * Converts each emitted list of stored reservation rows into domain reservations through
 * DataModelMapper.INSTANCE. It is stateless and has no side effects, so it is safe to reuse across
 * emissions.
 */
package com.quaderel.data.storage.booking;

import java.util.List;

import booking.BookingReservationDomainModel;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

public final class BookingStorage$observePendingReservations$1 implements Function1<List<BookingReservationDB>, List<BookingReservationDomainModel>> {
    @Override
    public List<BookingReservationDomainModel> invoke(List<BookingReservationDB> rows) {
        return DataModelMapper.INSTANCE.toDomainBookingReservations(rows);
    }
}
