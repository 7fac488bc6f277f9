package com.quaderel.domain.repository;

import app.booking.requests.CancelBookingReservationDomainBody;
import app.booking.requests.CreateBookingReservationDomainBody;
import app.booking.requests.LoadBookingReservationsDomainBody;

import ar.g_2;

import eventcomponents.EventComponentDomainBody;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by BookingStorage. */
public interface BookingRepository {

    Single cancelReservation(CancelBookingReservationDomainBody body);

    Single loadReservations(LoadBookingReservationsDomainBody body);

    Single createReservation(CreateBookingReservationDomainBody body);

    Single getAvailableSessionSlots(EventComponentDomainBody body);

    g_2 observeAcceptedReservations(EventComponentDomainBody body);

    g_2 observeAcceptedReservationsFromEvent(EventComponentDomainBody body);

    g_2 observePendingReservations(EventComponentDomainBody body);
}
