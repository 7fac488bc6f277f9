/*
 * Filters each emitted list of domain users: it reads the logged-in user's id again on every
 * emission and returns a new list without that user.
 */
package com.quaderel.data.storage.attendee;

import app.domain.attendees.ObserveAttendeesFromComponentBody;
import app.storage.AppPreferences;

import com.quaderel.domain.user.UserDomainModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Leaves the logged-in user out of the component's attendees. */
public final class AttendeeStorage$observeAttendeesFromComponent$2 implements Function1<List, List> {
    public final ObserveAttendeesFromComponentBody body;
    public final AttendeeStorage storage;

    public AttendeeStorage$observeAttendeesFromComponent$2(ObserveAttendeesFromComponentBody body, AttendeeStorage storage) {
        this.body = body;
        this.storage = storage;
    }

    @Override
    public List invoke(List users) {
        String userId = ((AppPreferences) storage.scheduler).getCurrentLoggedInUserId();
        ArrayList result = new ArrayList();
        for (Object user : users) {
            // Ids are compared with equals and the kept users stay in input order; if the id read
            // from preferences is null, equals is false for every user and all of them are kept.
            if (!((UserDomainModel) user).getId().equals(userId)) {
                result.add(user);
            }
        }
        return result;
    }
}
