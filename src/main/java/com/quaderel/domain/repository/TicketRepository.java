package com.quaderel.domain.repository;

import ar.g_2;

import io.reactivex.Single;

/** Source of the app's data for use cases; implemented by TicketStorage. */
public interface TicketRepository {

    Single loadUserTickets();

    g_2 observeAgendaSessionTicketReservations();

    g_2 observeEventTicketReservations();
}
