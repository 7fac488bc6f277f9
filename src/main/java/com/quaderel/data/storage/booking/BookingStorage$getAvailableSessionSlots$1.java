/*
 * Turns a flat list of booking slots into one entry per distinct day, each holding that day's
 * slots in their input order.
 */
package com.quaderel.data.storage.booking;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.agenda2.CalendarDay;

import booking.BookingDayWithSlotsDomainModel;
import booking.BookingSlotDomainModel;

import kotlin.jvm.functions.Function1;

/** Groups the slots by their day, keeping the order in which the days first appear. */
public final class BookingStorage$getAvailableSessionSlots$1 implements Function1<List<BookingSlotDomainModel>, List<BookingDayWithSlotsDomainModel>> {
    @Override
    public List<BookingDayWithSlotsDomainModel> invoke(List<BookingSlotDomainModel> slots) {
        // The LinkedHashMap keys on each slot's CalendarDay through its equals and hashCode, and
        // iterates in the order keys were first inserted.
        LinkedHashMap<CalendarDay, ArrayList<BookingSlotDomainModel>> byDay = new LinkedHashMap<>();
        for (BookingSlotDomainModel slot : slots) {
            ArrayList<BookingSlotDomainModel> daySlots = byDay.get(slot.day);
            // Example: slots on Tue, Mon, Tue give [Tue: slot1, slot3] then [Mon: slot2]; days are
            // grouped but never sorted.
            if (daySlots == null) {
                daySlots = new ArrayList<>();
                byDay.put(slot.day, daySlots);
            }
            daySlots.add(slot);
        }
        ArrayList<BookingDayWithSlotsDomainModel> days = new ArrayList<>(byDay.size());
        for (Map.Entry<CalendarDay, ArrayList<BookingSlotDomainModel>> entry : byDay.entrySet()) {
            days.add(new BookingDayWithSlotsDomainModel(entry.getKey(), entry.getValue()));
        }
        // An empty input gives an empty list.
        return days;
    }
}
