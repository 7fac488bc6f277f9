package com.quaderel.data.storage.agenda;

import android.text.format.DateFormat;

import app.agenda.SessionWithFullDataDB;

import com.quaderel.data.mapper.DataModelMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Body of GeneralScheduleStorage.observeAgendaSessions' mapping step: each stored session with its
 * full data as a domain model, its times in the device's 12/24-hour form and the event's time zone.
 */
public final class GeneralScheduleStorage$observeAgendaSessions$1 implements Function1<List<SessionWithFullDataDB>, List<Object>> {
    public final GeneralScheduleStorage this$0;

    public GeneralScheduleStorage$observeAgendaSessions$1(GeneralScheduleStorage storage) {
        this.this$0 = storage;
    }

    @Override
    public List<Object> invoke(List<SessionWithFullDataDB> sessions) {
        boolean is24HourFormat = DateFormat.is24HourFormat(this$0.context);
        String timeZone = this$0.storage.getCurrentEventTimezone();
        List<Object> result = new ArrayList<>(sessions.size());
        for (SessionWithFullDataDB session : sessions) {
            result.add(DataModelMapper.INSTANCE.toDomainAgendaSessionWithFullData(session, is24HourFormat, timeZone));
        }
        return result;
    }
}
