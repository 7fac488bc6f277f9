/*
 * Gets the list of attendances read for the event and decides whether a send happens. An empty
 * list short-circuits to a Single of false, and any other list goes to the storage's send call
 * with the event id from the captured body.
 */
package com.quaderel.domain.agenda.attendance;

import app.event.domain.EventIdDomainBody;

import com.quaderel.data.storage.agenda.SessionsStorage;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Sends the event's stored attendances to the server; with none stored there is nothing to send. */
public final class SendSessionAttendancesIfExistsUseCase$execute$1 extends Lambda<SingleSource> implements Function1<List, SingleSource> {
    public final SendSessionAttendancesIfExistsUseCase useCase;
    public final EventIdDomainBody body;

    public SendSessionAttendancesIfExistsUseCase$execute$1(SendSessionAttendancesIfExistsUseCase useCase, EventIdDomainBody body) {
        super(1);
        this.useCase = useCase;
        this.body = body;
    }

    @Override
    public SingleSource invoke(List attendances) {
        // False tells the caller that nothing was sent; the chain continues without an error.
        if (attendances.isEmpty()) {
            return Single.just(Boolean.FALSE);
        }
        // The storage is reached through sendSessionsAttendancesUseCase's repository, not through
        // a field of this use case.
        return ((SessionsStorage) useCase.sendSessionsAttendancesUseCase.sessionsRepository).sendSessionsAttendances(body.eventId, attendances);
    }
}
