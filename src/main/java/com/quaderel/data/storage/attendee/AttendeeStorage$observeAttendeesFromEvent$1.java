package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromEventBody;

/** The stored users as domain users of the body's event. */
public final class AttendeeStorage$observeAttendeesFromEvent$1 extends DomainUsersOfEvent {

    public AttendeeStorage$observeAttendeesFromEvent$1(ObserveAttendeesFromEventBody body) {
        super(body.eventId);
    }
}
