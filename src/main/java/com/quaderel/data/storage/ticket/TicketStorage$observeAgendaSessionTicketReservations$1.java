/*
 * Maps each stored agenda session reservation to its domain model through DataModelMapper, keeping
 * the input order.
 */
package com.quaderel.data.storage.ticket;

import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;
import com.quaderel.data.mapper.DataModelMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Maps the stored agenda session ticket reservations to their domain models.
 */
public final class TicketStorage$observeAgendaSessionTicketReservations$1 implements Function1<List<AgendaSessionTicketReservationDB>, List> {

    @Override
    public final List invoke(List<AgendaSessionTicketReservationDB> reservations) {
        ArrayList result = new ArrayList(reservations.size());
        for (AgendaSessionTicketReservationDB reservation : reservations) {
            result.add(DataModelMapper.INSTANCE.toDomainAgendaSessionTicketReservation(reservation));
        }
        return result;
    }
}
