package com.quaderel.domain.agenda.generalschedule.usecase;

import app.agenda.model.DayWithAgendaSessions;
import app.agenda2.AgendaSessionDomainModel;
import app.agenda2.CalendarDay;
import com.quaderel.data.storage.agenda.SessionsStorage$sortSessions$1;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The combiner of ObserveAgendaSessionsUseCase.execute: a change of the ticket reservations re-emits
 * the observed agenda sessions grouped by their day (days in date order), each day's sessions by
 * start time, then `order`, then id (as SessionsStorage sorts them), as the agenda screens read them.
 */
public final class ObserveAgendaSessionsUseCase$execute$1 implements Function2<Object, List<Object>, List<Object>> {

    public static final ObserveAgendaSessionsUseCase$execute$1 a = new ObserveAgendaSessionsUseCase$execute$1();

    @Override
    public final List<Object> invoke(Object ticketReservations, List<Object> sessions) {
        Map<CalendarDay, ArrayList<Object>> byDay = new LinkedHashMap<>();
        for (Object session : SessionsStorage$sortSessions$1.a.invoke((List) sessions)) {
            byDay.computeIfAbsent(((AgendaSessionDomainModel) session).day, day -> new ArrayList<>()).add(session);
        }
        List<DayWithAgendaSessions> days = new ArrayList<>();
        for (Map.Entry<CalendarDay, ArrayList<Object>> entry : byDay.entrySet()) {
            days.add(new DayWithAgendaSessions(entry.getKey(), entry.getValue()));
        }
        days.sort(Comparator.comparing(day -> day.day.date));
        return new ArrayList<>(days);
    }
}
