/*
 * Saves the user from the server's check-out answer through the storage's data source, so the
 * stored user carries the check-in state that answer holds.
 */
package com.quaderel.data.storage.checkin;

import java.util.Collections;

import app.ticket.holder.EventCheckInInsert;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the user with the check-in state that the server answered. */
public final class CheckInStorage$checkOutEventTicketWithUuid$1 implements Function1<EventCheckInInsert, Unit> {
    public final CheckInStorage storage;

    public CheckInStorage$checkOutEventTicketWithUuid$1(CheckInStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(EventCheckInInsert checkIn) {
        // The lone user goes in as a one-element list, the form insertNewEntities is called with
        // here.
        storage.dataSource.insertNewEntities(Collections.singletonList(checkIn.user));
        return Unit.INSTANCE;
    }
}
