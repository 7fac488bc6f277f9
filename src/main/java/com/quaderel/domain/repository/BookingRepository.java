package com.quaderel.domain.repository;

import app.booking.requests.CancelBookingReservationDomainBody;
import app.booking.requests.LoadBookingReservationsDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by BookingStorage. */
public interface BookingRepository {

    c_2 cancelReservation(CancelBookingReservationDomainBody body);

    c_2 loadReservations(LoadBookingReservationsDomainBody body);
}
