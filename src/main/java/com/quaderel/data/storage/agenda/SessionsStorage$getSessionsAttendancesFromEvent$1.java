/*
 * Copies each stored attendance row into a domain model that holds its action type, session id and
 * update time, one model per row in input order.
 */
package com.quaderel.data.storage.agenda;

import app.domain.attendance.SessionAttendanceDomainModel;

import com.quaderel.data.database.model.attendee.SessionAttendanceDB;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** The event's stored attendance changes as domain models. */
public final class SessionsStorage$getSessionsAttendancesFromEvent$1 implements Function1<List<SessionAttendanceDB>, List<SessionAttendanceDomainModel>> {
    /**
     * An empty list gives an empty result. A null list throws at size().
     */
    @Override
    public List<SessionAttendanceDomainModel> invoke(List<SessionAttendanceDB> attendances) {
        // The list is sized to the input because exactly one model is added per row.
        List<SessionAttendanceDomainModel> result = new ArrayList<>(attendances.size());
        for (SessionAttendanceDB attendance : attendances) {
            result.add(new SessionAttendanceDomainModel(attendance.actionType, attendance.agendaSessionId, attendance.updatedAt));
        }
        return result;
    }
}
