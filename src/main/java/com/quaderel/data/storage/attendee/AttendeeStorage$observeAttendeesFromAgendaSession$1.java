package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody;

/** The stored users as domain users of the body's event. */
public final class AttendeeStorage$observeAttendeesFromAgendaSession$1 extends DomainUsersOfEvent {

    public AttendeeStorage$observeAttendeesFromAgendaSession$1(ObserveAttendeesFromAgendaSessionBody body) {
        super(body.eventId);
    }
}
