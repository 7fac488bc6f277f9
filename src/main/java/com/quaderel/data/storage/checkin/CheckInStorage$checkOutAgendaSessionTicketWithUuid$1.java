/*
 * Side-effect step run with the user row the check-out returned. It writes that row through the
 * storage's data source and yields nothing.
 */
package com.quaderel.data.storage.checkin;

import java.util.Collections;

import com.quaderel.data.database.model.checkin.CheckInUserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the user with the check-in state that the server answered. */
public final class CheckInStorage$checkOutAgendaSessionTicketWithUuid$1 implements Function1<CheckInUserDB, Unit> {
    public final CheckInStorage storage;

    public CheckInStorage$checkOutAgendaSessionTicketWithUuid$1(CheckInStorage storage) {
        this.storage = storage;
    }

    @Override
    public Unit invoke(CheckInUserDB user) {
        // The data source inserts lists, so the single row is wrapped in one.
        storage.dataSource.insertNewEntities(Collections.singletonList(user));
        return Unit.INSTANCE;
    }
}
