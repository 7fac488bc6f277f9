/*
 * Function applied to a loaded list of reservation rows. It hands the storage, the request body
 * and the rows to a ReservationSyncTask run through the database's runInTransaction. Only after
 * that call returns does it map the same rows to domain reservations for the caller. If the
 * transaction throws, the exception propagates and no list is returned.
 */
package com.quaderel.data.storage.booking;

import java.util.ArrayList;
import java.util.List;

import app.adapters.ReservationSyncTask;
import app.booking.requests.LoadBookingReservationsDomainBody;

import booking.BookingReservationDomainModel;

import com.quaderel.data.database.model.booking.BookingReservationDB;
import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** Brings the component's stored reservations in line with the loaded ones, in one transaction. */
public final class BookingStorage$loadReservations$1 implements Function1<List<BookingReservationDB>, List<BookingReservationDomainModel>> {
    public final BookingStorage storage;
    public final LoadBookingReservationsDomainBody body;

    public BookingStorage$loadReservations$1(BookingStorage storage, LoadBookingReservationsDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public List<BookingReservationDomainModel> invoke(List<BookingReservationDB> reservations) {
        // A new empty ArrayList is built on each call, so nothing the task collects carries over
        // between invocations.
        storage.database.runInTransaction(new ReservationSyncTask(storage, body, reservations, new ArrayList<>()));
        // Maps the input rows as given, not anything read back from the database after the write.
        return DataModelMapper.INSTANCE.toDomainBookingReservations(reservations);
    }
}
