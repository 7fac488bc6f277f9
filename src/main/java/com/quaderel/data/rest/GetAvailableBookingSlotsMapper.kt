/*
 * Builds one BookingSlotDomainModel per BookingSlotResponse, in input order, converting the nested
 * day, place and filters into domain types.
 */
package com.quaderel.data.rest

import app.agenda2.CalendarDay

import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingSlotDomainModel

import com.quaderel.data.rest.model.booking.BookingSlotResponse

internal object GetAvailableBookingSlotsMapper : (List<BookingSlotResponse>) -> List<BookingSlotDomainModel> {

    override fun invoke(p1: List<BookingSlotResponse>): List<BookingSlotDomainModel> {
        // Arguments are positional and must follow the constructor's order. The place gets the
        // room's id, the place name and the room name, and the day uses onlyDate as its date.
        return p1.map { slot ->
            BookingSlotDomainModel(
                slot.bookingSessionId,
                CalendarDay(
                    id = slot.day.id,
                    date = slot.day.onlyDate
                ),
                slot.timeStart,
                slot.timeEnd,
                BookingPlaceDomainModel(slot.place.room.id, slot.place.name, slot.place.room.name),
                slot.filters.mapTo(ArrayList()) { filter -> BookingFilterDomainModel(filter.id, filter.name) }
            )
        }
    }

}
