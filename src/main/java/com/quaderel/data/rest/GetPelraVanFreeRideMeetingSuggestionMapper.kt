/*
 * Groups meeting suggestions by day. It gathers days from both the common and the mismatched lists
 * and keeps each day id once. It then builds one PelraVanDayWithTimeslotsModel per day, holding
 * that day's suggestions from each list converted by RestModelMapper.
 */
package com.quaderel.data.rest

import app.agenda2.CalendarDay
import app.schedule.models.PelraVanDayWithTimeslotsModel

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse

internal object GetPelraVanFreeRideMeetingSuggestionMapper :
    (PelraVanMeetingSuggestionsResponse) -> List<PelraVanDayWithTimeslotsModel> {
    override fun invoke(p1: PelraVanMeetingSuggestionsResponse): List<PelraVanDayWithTimeslotsModel> {
        // distinctBy keeps the first CalendarDay seen for each id, and common days are added
        // first. Output therefore follows the common list's day order, then the days found only in
        // mismatchedList.
        fun extractCalendarDays(p1: PelraVanMeetingSuggestionsResponse): List<CalendarDay> {
            val days = ArrayList<CalendarDay>()

            // Extract days from commonPart
            days.addAll(p1.commonPart.map { commonPartItem ->
                with(commonPartItem.day) { CalendarDay(id, date) }
            })

            // Extract days from mismatchedList
            days.addAll(p1.mismatchedList.map { mismatchedItem ->
                with(mismatchedItem.day) { CalendarDay(id, date) }
            })

            // Find unique days based on ID
            return days.distinctBy { it.id }
        }

        val uniqueDays = extractCalendarDays(p1)
        val outputTimeslots = mutableListOf<PelraVanDayWithTimeslotsModel>()
        uniqueDays.forEach { day ->
            val commonTimeslots =
                p1.commonPart.filter { it.day.id == day.id }.map {
                    RestModelMapper.toPelraVanMeetingSuggestion(it)
                }

            val mismatchedTimeslots =
                p1.mismatchedList.filter { it.day.id == day.id }.map {
                    RestModelMapper.toPelraVanMeetingSuggestion(it)
                }

            // A day can have an empty side, so a day present only in mismatchedList gets an empty
            // common list alongside its mismatched suggestions.
            val newItem = PelraVanDayWithTimeslotsModel(day, ArrayList(commonTimeslots), ArrayList(mismatchedTimeslots))
            outputTimeslots.add(newItem)
        }
        return outputTimeslots
    }

}
