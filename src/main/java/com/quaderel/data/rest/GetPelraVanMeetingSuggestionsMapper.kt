/*
 * Groups meeting suggestions by calendar day of the current event. It first lists one CalendarDay
 * per day, starting at the event start and going on while the day is before the event end, in the
 * event's time zone. For each day it then picks the common and the mismatched suggestions whose
 * start falls on that day. At the end it drops days that have neither kind.
 */
package com.quaderel.data.rest

import app.agenda2.CalendarDay
import app.pelravan.GetPelraVanMeetingSemiRideSuggestionDomainBody
import app.schedule.models.PelraVanDayWithTimeslotsModel
import dates.DateUtils
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionResponse
import com.quaderel.data.rest.model.pelravan.PelraVanMeetingSuggestionsResponse
import com.quaderel.domain.event.model.EventDomainModel
import org.joda.time.DateTime

internal class GetPelraVanMeetingSuggestionsMapper(
    private val eventContext: GetPelraVanMeetingSemiRideSuggestionDomainBody
) : (PelraVanMeetingSuggestionsResponse) -> List<PelraVanDayWithTimeslotsModel> {

    override fun invoke(
        response: PelraVanMeetingSuggestionsResponse
    ): List<PelraVanDayWithTimeslotsModel> {
        val event: EventDomainModel = eventContext.currentEvent
        val timeZone: String = event.timezone

        val startTime: DateTime = DateUtils.createDateTime(timeZone, event.startDateUTC)
        // dateUTC serves as the end bound, and both bounds are built in the event time zone, so
        // day boundaries match the isSameDay checks below.
        val endTime: DateTime = DateUtils.createDateTime(timeZone, event.dateUTC)
        val days: MutableList<CalendarDay> = mutableListOf()

        // One calendar day per step from the event start up to its end
        var timeDate: DateTime = startTime
        // The end is exclusive. With a start at 09:00 on the 10th and an end at 18:00 on the 12th,
        // days 10, 11 and 12 are added. With an end at 08:00 on the 12th, the loop stops after the
        // 11th.
        while (timeDate.isBefore(endTime)) {
            val dayOfMonth: Int = timeDate.dayOfMonth
            val dayString: String = DateUtils.toDayString(timeDate)
            val calendarDay: CalendarDay = CalendarDay(dayOfMonth, dayString)
            days.add(calendarDay)
            timeDate = timeDate.plusDays(1)
        }

        return days.map { day: CalendarDay ->
            val commonTimeSlots = response.commonPart
                .filter { currentTimeslot: PelraVanMeetingSuggestionResponse ->
                    DateUtils.isSameDay(
                        day,
                        DateUtils.toDateTime(currentTimeslot.timeStart),
                        timeZone
                    )
                }
                .mapTo(ArrayList(), RestModelMapper::toPelraVanMeetingSuggestion)

            val otherTimeSlots = response.mismatchedList
                .filter { currentTimeslot: PelraVanMeetingSuggestionResponse ->
                    DateUtils.isSameDay(
                        day,
                        DateUtils.toDateTime(currentTimeslot.timeStart),
                        timeZone
                    )
                }
                .mapTo(ArrayList(), RestModelMapper::toPelraVanMeetingSuggestion)

            // A suggestion that falls on no listed day is dropped, and each day's lists keep the
            // response's order.
            PelraVanDayWithTimeslotsModel(day, commonTimeSlots, otherTimeSlots)
        }.filterNot { day: PelraVanDayWithTimeslotsModel ->
            day.commonTimeSlots.isEmpty() && day.otherTimeSlots.isEmpty()
        }
    }
}
