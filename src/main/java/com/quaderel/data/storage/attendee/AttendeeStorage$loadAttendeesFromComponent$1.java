/*
 * Stores a loaded page of a component's attendees. It reads the logged-in user's id first, then
 * runs AttendeeRemoveUserRunnable with the body, the storage, the page and that id in one database
 * transaction.
 */
package com.quaderel.data.storage.attendee;

import app.domain.attendees.LoadAttendeesFromComponentBody;
import app.storage.AppPreferences;
import app.user.db.PagedUsersDB;

import attendees.AttendeeRemoveUserRunnable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/** Keeps the loaded page of users and joins them to the component, all but the logged-in user. */
public final class AttendeeStorage$loadAttendeesFromComponent$1 implements Function1<PagedUsersDB, Unit> {
    public final AttendeeStorage storage;
    public final LoadAttendeesFromComponentBody body;

    public AttendeeStorage$loadAttendeesFromComponent$1(AttendeeStorage storage, LoadAttendeesFromComponentBody body) {
        this.storage = storage;
        this.body = body;
    }

    @Override
    public Unit invoke(PagedUsersDB page) {
        // The scheduler field is cast to AppPreferences to read the current user id, which is read
        // before the transaction starts and passed into it.
        String userId = ((AppPreferences) storage.scheduler).getCurrentLoggedInUserId();
        storage.database.runInTransaction(new AttendeeRemoveUserRunnable(body, storage, page, userId));
        return Unit.INSTANCE;
    }
}
