package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody;

/** Keeps only the users with one of the body's tags, when the body names any. */
public final class AttendeeStorage$observeAttendeesFromAgendaSession$2 extends UsersWithTags {

    public AttendeeStorage$observeAttendeesFromAgendaSession$2(ObserveAttendeesFromAgendaSessionBody body, AttendeeStorage storage) {
        super(body.userTagIdsToFilter, storage);
    }
}
