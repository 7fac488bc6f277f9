/*
 * Maps any loaded reservations, an empty set included, to TRUE; the reservations themselves are
 * not inspected.
 */
package com.quaderel.data.storage.ticket;

import app.ticket.holder.UserTicketReservations;

import kotlin.jvm.functions.Function1;

/**
 * Emits true once the loaded tickets are stored.
 */
public final class TicketStorage$loadUserTickets$2 implements Function1<UserTicketReservations, Boolean> {
    public static final TicketStorage$loadUserTickets$2 INSTANCE = new TicketStorage$loadUserTickets$2();

    @Override
    public final Boolean invoke(UserTicketReservations userTicketReservations) {
        return Boolean.TRUE;
    }
}
