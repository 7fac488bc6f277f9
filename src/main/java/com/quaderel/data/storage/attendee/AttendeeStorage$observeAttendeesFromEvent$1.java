package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromEventBody;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;

import java.util.ArrayList;
import java.util.List;

import vr.l_2;

/** The stored users as domain users of the body's event. */
public final class AttendeeStorage$observeAttendeesFromEvent$1 implements l_2<List<UserDB>, List> {
    public final ObserveAttendeesFromEventBody body;

    public AttendeeStorage$observeAttendeesFromEvent$1(ObserveAttendeesFromEventBody body) {
        this.body = body;
    }

    @Override
    public List invoke(List<UserDB> users) {
        ArrayList result = new ArrayList(users.size());
        for (UserDB user : users) {
            result.add(DataModelMapper.INSTANCE.toDomainUser(user, body.eventId));
        }
        return result;
    }
}
