/*
 * Base mapper for the attendee observers: each subclass passes its body's event id, and every
 * emitted user row is converted together with that id.
 */
package com.quaderel.data.storage.attendee;

import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.mapper.DataModelMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The stored users as domain users of the event. */
abstract class DomainUsersOfEvent implements Function1<List<UserDB>, List> {
    private final int eventId;

    DomainUsersOfEvent(int eventId) {
        this.eventId = eventId;
    }

    @Override
    public List invoke(List<UserDB> users) {
        // Sized to the input, one domain user per row, in the same order.
        ArrayList result = new ArrayList(users.size());
        for (UserDB user : users) {
            result.add(DataModelMapper.INSTANCE.toDomainUser(user, eventId));
        }
        return result;
    }
}
