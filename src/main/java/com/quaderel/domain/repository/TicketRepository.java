package com.quaderel.domain.repository;

import ar.g_2;

import io.reactivex.internal.operators.single.c_2;

/** Source of the app's data for use cases; implemented by TicketStorage. */
public interface TicketRepository {

    c_2 loadUserTickets();

    g_2 observeAgendaSessionTicketReservations();

    g_2 observeEventTicketReservations();
}
