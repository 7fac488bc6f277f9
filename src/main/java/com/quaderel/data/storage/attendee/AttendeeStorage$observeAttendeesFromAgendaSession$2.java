package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromAgendaSessionBody;

import java.util.List;

import vr.l_2;

/** Keeps only the users with one of the body's tags, when the body names any. */
public final class AttendeeStorage$observeAttendeesFromAgendaSession$2 implements l_2<List, List> {
    public final ObserveAttendeesFromAgendaSessionBody body;
    public final AttendeeStorage storage;

    public AttendeeStorage$observeAttendeesFromAgendaSession$2(ObserveAttendeesFromAgendaSessionBody body, AttendeeStorage storage) {
        this.body = body;
        this.storage = storage;
    }

    @Override
    public List invoke(List users) {
        List tagIds = body.userTagIdsToFilter;
        if (tagIds == null || tagIds.isEmpty()) {
            return users;
        }
        return AttendeeStorage.filterUsersByTags(storage, users, tagIds);
    }
}
