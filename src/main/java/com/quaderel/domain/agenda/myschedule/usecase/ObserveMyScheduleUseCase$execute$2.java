/*
 * Maps an event id to an Observable that joins three sources through combineLatest: the user's
 * sessions, the accepted booking reservations and the accepted meetings. The whole grouped list is
 * rebuilt each time any of these sources emits. groupByDay does the merge: it files each item
 * under its day's date, keeps first-seen order while filling, then sorts the days. itemsOf creates
 * a day entry the first time its date is looked up and returns that entry's item list for
 * appending.
 */
package com.quaderel.domain.agenda.myschedule.usecase;

import app.agenda2.AgendaSessionDomainModel;
import app.agenda2.CalendarDay;
import app.pelravan.ObservePelraVanMeetingsDomainBody;
import app.schedule.events.AgendaItem;
import app.schedule.events.AgendaSessionAdded;
import app.schedule.events.BookingReservationAdded;
import app.schedule.events.MyScheduleModel;
import app.schedule.events.PelraVanMeetingAdded;
import app.schedule.models.PelraVanDayWithMeetingsModel;

import booking.BookingReservationDomainModel;

import com.quaderel.data.storage.agenda.SessionsStorage;
import com.quaderel.domain.pelravan.model.PelraVanMeetingDomainModel;

import eventcomponents.EventComponentDomainBody;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * For the current event's id, My Schedule as it changes: the sessions added to it, the accepted
 * booking reservations and the accepted business matching meetings, grouped by their day, days in
 * date order.
 */
public final class ObserveMyScheduleUseCase$execute$2 extends Lambda<ObservableSource> implements Function1<Object, ObservableSource> {
    public final ObserveMyScheduleUseCase useCase;

    public ObserveMyScheduleUseCase$execute$2(ObserveMyScheduleUseCase useCase) {
        super(1);
        this.useCase = useCase;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource invoke(Object eventIdValue) {
        // The value arrives as Object, and the cast throws ClassCastException for anything other
        // than an Integer.
        int eventId = (Integer) eventIdValue;
        Observable<List<AgendaSessionDomainModel>> sessions = ((SessionsStorage) useCase.sessionRepository).observeMySessions(eventId);
        Observable<List<BookingReservationDomainModel>> reservations = useCase.bookingRepository.observeAcceptedReservationsFromEvent(new EventComponentDomainBody(eventId, 0));
        Observable<List<PelraVanDayWithMeetingsModel>> meetingDays = useCase.pelraVanRepository.observeAcceptedMeetingsFromEvent(new ObservePelraVanMeetingsDomainBody(eventId, 0, true));
        // combineLatest emits nothing until all three sources have emitted at least once; after
        // that, every emission from any one of them regroups all three latest lists.
        return Observable.combineLatest(sessions, reservations, meetingDays, ObserveMyScheduleUseCase$execute$2::groupByDay);
    }

    /**
     * Sessions are appended first, then reservations, then meetings, so inside a day each source
     * keeps its own order and the sources follow that sequence. For example, a session and a
     * reservation on one date land in one model with the session first.
     */
    public static List<MyScheduleModel> groupByDay(List<AgendaSessionDomainModel> sessions, List<BookingReservationDomainModel> reservations, List<PelraVanDayWithMeetingsModel> meetingDays) {
        // A day is known by its date: a session's day carries the server's id, a meeting's day (from the event's
        // dates) its day of the month. The first one seen stands for the date.
        Map<String, MyScheduleModel> byDate = new LinkedHashMap<>();
        for (AgendaSessionDomainModel session : sessions) {
            itemsOf(byDate, session.day).add(new AgendaSessionAdded(session));
        }
        for (BookingReservationDomainModel reservation : reservations) {
            itemsOf(byDate, reservation.day).add(new BookingReservationAdded(reservation));
        }
        for (PelraVanDayWithMeetingsModel meetingDay : meetingDays) {
            // The day's list is looked up once per meeting day, and every meeting of that day is
            // appended to it.
            List<AgendaItem> items = itemsOf(byDate, meetingDay.day);
            // meetings is iterated as Object and cast, so every element must be a
            // PelraVanMeetingDomainModel.
            for (Object meeting : meetingDay.meetings) {
                items.add(new PelraVanMeetingAdded((PelraVanMeetingDomainModel) meeting));
            }
        }
        // byDate holds the dates in the order they were first seen, which depends on which source
        // mentioned a date first; the sort below replaces that order.
        List<MyScheduleModel> mySchedule = new ArrayList<>(byDate.values());
        // Dates are compared as strings, character by character; no two models share a date,
        // because they are keyed by it.
        mySchedule.sort(Comparator.comparing(model -> model.day.date));
        return mySchedule;
    }

    private static List<AgendaItem> itemsOf(Map<String, MyScheduleModel> byDate, CalendarDay day) {
        // computeIfAbsent creates a model with an empty list only on a date's first lookup; every
        // later lookup for that date returns the same list, so appends from all three sources
        // collect in one place.
        return byDate.computeIfAbsent(day.date, date -> new MyScheduleModel(day, new ArrayList<>())).items;
    }
}
