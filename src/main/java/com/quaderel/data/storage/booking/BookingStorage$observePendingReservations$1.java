package com.quaderel.data.storage.booking;

import java.util.List;

import booking.BookingReservationDomainModel;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.mapper.DataModelMapper;

import vr.l_2;

public final class BookingStorage$observePendingReservations$1 implements l_2<List<BookingReservationDB>, List<BookingReservationDomainModel>> {
    @Override
    public List<BookingReservationDomainModel> invoke(List<BookingReservationDB> rows) {
        return DataModelMapper.INSTANCE.toDomainBookingReservations(rows);
    }
}
