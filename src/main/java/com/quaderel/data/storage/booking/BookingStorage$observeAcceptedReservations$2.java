/*
 * Turns a flat reservation list into one day entry per distinct day, each holding that day's
 * reservations in their input order. An empty input gives an empty list.
 */
package com.quaderel.data.storage.booking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.agenda2.CalendarDay;

import booking.BookingDayWithReservationsDomainModel;
import booking.BookingReservationDomainModel;

import kotlin.jvm.functions.Function1;

/** Groups the reservations by their day, keeping the order in which the days first appear. */
public final class BookingStorage$observeAcceptedReservations$2 implements Function1<List<BookingReservationDomainModel>, List<BookingDayWithReservationsDomainModel>> {
    @Override
    public List<BookingDayWithReservationsDomainModel> invoke(List<BookingReservationDomainModel> reservations) {
        // LinkedHashMap keeps keys in first-insertion order: days D2, D1, D2 for r1, r2, r3 give
        // [D2: r1, r3] then [D1: r2]. Two reservations share a group only when their days are
        // equal by CalendarDay's equals and hashCode.
        LinkedHashMap<CalendarDay, ArrayList<BookingReservationDomainModel>> byDay = new LinkedHashMap<>();
        for (BookingReservationDomainModel reservation : reservations) {
            ArrayList<BookingReservationDomainModel> dayReservations = byDay.get(reservation.day);
            // The first reservation seen for a day creates that day's list, so each day gets
            // exactly one list.
            if (dayReservations == null) {
                dayReservations = new ArrayList<>();
                byDay.put(reservation.day, dayReservations);
            }
            dayReservations.add(reservation);
        }
        // Sized to the number of distinct days, which is the final entry count.
        ArrayList<BookingDayWithReservationsDomainModel> days = new ArrayList<>(byDay.size());
        for (Map.Entry<CalendarDay, ArrayList<BookingReservationDomainModel>> entry : byDay.entrySet()) {
            days.add(new BookingDayWithReservationsDomainModel(entry.getKey(), entry.getValue()));
        }
        return days;
    }
}
