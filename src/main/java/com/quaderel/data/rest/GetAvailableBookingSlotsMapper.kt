package com.quaderel.data.rest

import app.agenda2.CalendarDay

import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingSlotDomainModel

import com.quaderel.data.rest.model.booking.BookingSlotResponse

internal object GetAvailableBookingSlotsMapper : (List<BookingSlotResponse>) -> List<BookingSlotDomainModel> {

    override fun invoke(p1: List<BookingSlotResponse>): List<BookingSlotDomainModel> {
        // The nested day, place, room and filters are read without null checks, so each slot must
        // carry them.
        return p1.map { slot ->
            BookingSlotDomainModel(
                bookingSessionId = slot.bookingSessionId,
                day = CalendarDay(
                    id = slot.day.id,
                    date = slot.day.onlyDate
                ),
                timeStart = slot.timeStart,
                timeEnd = slot.timeEnd,
                place = BookingPlaceDomainModel(
                    roomId = slot.place.room.id,
                    buildingName = slot.place.name,
                    roomName = slot.place.room.name
                ),
                filters = slot.filters.map { filter ->
                    BookingFilterDomainModel(
                        id = filter.id,
                        name = filter.name
                    )
                }
            )
        }
    }

}
