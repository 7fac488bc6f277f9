/*
 * After the cancel request answers, deletes the reservation with the body's id from the local
 * table; the Boolean answer is not checked here, and cancelReservation$2 passes it on.
 */
package com.quaderel.data.storage.booking;

import java.util.Collections;

import app.booking.requests.CancelBookingReservationDomainBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Removes the cancelled reservation from the local table. */
public final class BookingStorage$cancelReservation$1 implements Function1<Boolean, Unit> {
    public final BookingStorage storage;
    public final CancelBookingReservationDomainBody body;

    public BookingStorage$cancelReservation$1(BookingStorage storage, CancelBookingReservationDomainBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(Boolean cancelled) {
        // deleteByIds takes a list, so the single id is wrapped in a singleton list.
        storage.reservationDao.deleteByIds(Collections.singletonList(body.bookingReservationId));
        return Unit.INSTANCE;
    }
}
