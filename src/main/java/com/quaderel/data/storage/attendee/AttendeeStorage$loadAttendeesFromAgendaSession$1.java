/*
 * Stores a loaded page of agenda session attendees: hands the body, the storage and the page to
 * AttendeeReplaceRunnable, runs it inside a database transaction, then returns Unit.
 */
package com.quaderel.data.storage.attendee;

import app.domain.attendees.LoadAttendeesFromAgendaSessionBody;
import app.user.db.PagedUsersDB;

import attendees.AttendeeReplaceRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Keeps the loaded page of users and their joins, in one transaction. */
public final class AttendeeStorage$loadAttendeesFromAgendaSession$1 implements Function1<PagedUsersDB, Unit> {
    public final AttendeeStorage storage;
    public final LoadAttendeesFromAgendaSessionBody body;

    public AttendeeStorage$loadAttendeesFromAgendaSession$1(AttendeeStorage storage, LoadAttendeesFromAgendaSessionBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(PagedUsersDB page) {
        // This loader passes 0 in the last position, where the event loader passes 1 to the same
        // runnable.
        storage.database.runInTransaction(new AttendeeReplaceRunnable(body, storage, page, 0));
        return Unit.INSTANCE;
    }
}
