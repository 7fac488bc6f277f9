package com.quaderel.data.storage.checkin;

import app.ticket.holder.EventCheckInInsert;
import app.tickets.Speaker;

import com.quaderel.data.mapper.DataModelMapper;

import kotlin.jvm.functions.Function1;

/** The checked-in user with the ticket reservation the check-in was made for. */
public final class CheckInStorage$checkInEventTicketWithReservationToken$2 implements Function1<EventCheckInInsert, Speaker> {
    @Override
    public Speaker invoke(EventCheckInInsert checkIn) {
        return DataModelMapper.INSTANCE.toDomainTicketHolder(checkIn);
    }
}
