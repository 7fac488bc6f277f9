package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromEventBody;

/** Keeps only the users with one of the body's tags, when the body names any. */
public final class AttendeeStorage$observeAttendeesFromEvent$2 extends UsersWithTags {

    public AttendeeStorage$observeAttendeesFromEvent$2(ObserveAttendeesFromEventBody body, AttendeeStorage storage) {
        super(body.userTagIdsToFilter, storage);
    }
}
