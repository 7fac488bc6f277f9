package com.quaderel.domain.repository;

import io.reactivex.Observable;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by TicketStorage. */
public interface TicketRepository {

    Single loadUserTickets();

    Observable observeAgendaSessionTicketReservations();

    Observable observeEventTicketReservations();
}
