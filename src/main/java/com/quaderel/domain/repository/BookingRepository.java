package com.quaderel.domain.repository;

import app.booking.requests.CancelBookingReservationDomainBody;
import app.booking.requests.CreateBookingReservationDomainBody;
import app.booking.requests.LoadBookingReservationsDomainBody;

import ar.g_2;

import eventcomponents.EventComponentDomainBody;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by BookingStorage. */
public interface BookingRepository {

    c_2 cancelReservation(CancelBookingReservationDomainBody body);

    c_2 loadReservations(LoadBookingReservationsDomainBody body);

    c_2 createReservation(CreateBookingReservationDomainBody body);

    c_2 getAvailableSessionSlots(EventComponentDomainBody body);

    g_2 observeAcceptedReservations(EventComponentDomainBody body);

    g_2 observeAcceptedReservationsFromEvent(EventComponentDomainBody body);

    g_2 observePendingReservations(EventComponentDomainBody body);
}
