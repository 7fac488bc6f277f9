/*
 * Booking reservations: cancel, load and create each take their own request body and return a
 * Single. Slot lookup and the three observe streams share EventComponentDomainBody.
 */
package com.quaderel.domain.repository;

import app.booking.requests.CancelBookingReservationDomainBody;
import app.booking.requests.CreateBookingReservationDomainBody;
import app.booking.requests.LoadBookingReservationsDomainBody;

import io.reactivex.Observable;

import eventcomponents.EventComponentDomainBody;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by BookingStorage. */
public interface BookingRepository {

    Single cancelReservation(CancelBookingReservationDomainBody body);

    Single loadReservations(LoadBookingReservationsDomainBody body);

    Single createReservation(CreateBookingReservationDomainBody body);

    Single getAvailableSessionSlots(EventComponentDomainBody body);

    /**
     * Accepted reservations as a stream; the FromEvent variant below takes the same body type.
     */
    Observable observeAcceptedReservations(EventComponentDomainBody body);

    Observable observeAcceptedReservationsFromEvent(EventComponentDomainBody body);

    /**
     * Pending reservations, also streamed as an Observable.
     */
    Observable observePendingReservations(EventComponentDomainBody body);
}
