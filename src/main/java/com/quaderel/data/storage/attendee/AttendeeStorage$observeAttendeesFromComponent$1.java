package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromComponentBody;

/** The stored users as domain users of the body's event. */
public final class AttendeeStorage$observeAttendeesFromComponent$1 extends DomainUsersOfEvent {

    public AttendeeStorage$observeAttendeesFromComponent$1(ObserveAttendeesFromComponentBody body) {
        super(body.eventId);
    }
}
