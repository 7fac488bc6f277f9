package com.quaderel.data.storage.agenda;

import android.text.format.DateFormat;

import app.agenda.SessionWithFullDataDB;
import app.agenda2.AgendaSessionDomainModel;

import com.quaderel.data.mapper.DataModelMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The event's stored sessions with their full data as domain models, their times in the device's
 * 12/24-hour form and the event's time zone.
 */
public final class SessionsStorage$getSessionsFromEventFromDB$1 implements Function1<List<SessionWithFullDataDB>, List<AgendaSessionDomainModel>> {
    public final SessionsStorage this$0;

    public SessionsStorage$getSessionsFromEventFromDB$1(SessionsStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public List<AgendaSessionDomainModel> invoke(List<SessionWithFullDataDB> sessions) {
        return toDomain(this$0, sessions);
    }

    /** The mapping the session reads of SessionsStorage share. */
    static List<AgendaSessionDomainModel> toDomain(SessionsStorage storage, List<SessionWithFullDataDB> sessions) {
        boolean is24HourFormat = DateFormat.is24HourFormat(storage.context);
        String timeZone = storage.storage.getCurrentEventTimezone();
        List<AgendaSessionDomainModel> result = new ArrayList<>(sessions.size());
        for (SessionWithFullDataDB session : sessions) {
            result.add(DataModelMapper.INSTANCE.toDomainAgendaSessionWithFullData(session, is24HourFormat, timeZone));
        }
        return result;
    }
}
