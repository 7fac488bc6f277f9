package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import dates.DateUtils
import org.joda.time.DateTime
import org.joda.time.Days
import app.agenda2.CalendarDay
import unavailability.DayUnavailability
import unavailability.UnavailabilityItem

internal class UnavailabilityDaysMapper(
    private val days: List<EventDayDB>,
    private val event: EventDB
) : (List<UnavailabilityDB>) -> List<DayUnavailability> {

    override fun invoke(unavailabilities: List<UnavailabilityDB>): List<DayUnavailability> {
        val daysOfSession = days
        val timezone = event.timezone

        return daysOfSession.map { day ->

            // for every day in the list, we need to loop the unavailabilities to see which ones apply
            val validUnavailabilities = mutableListOf<UnavailabilityDB>()

            unavailabilities.forEach { unavailability ->
                val startTime = DateTime(day.date)
                // The start timestamp is read in the event timezone, while the day date uses the
                // default zone of DateTime.
                val endTime = DateUtils.createDateTime(timezone, unavailability.fromTimestamp)
                // Both sides are compared as calendar dates, the start's in the event timezone, so
                // only a start on the day itself gives 0.
                val days = Days.daysBetween(startTime.toLocalDate(), endTime.toLocalDate()).days

                // Only the start is checked, so a period spanning several days is listed under its
                // first day only.
                if (days == 0) {
                    // the unavailability starts on the given day, so we keep it
                    validUnavailabilities.add(unavailability)
                }

            }

            // Every day is emitted even when no period starts on it, with an empty list in that
            // case.
            DayUnavailability(
                CalendarDay(day.id, day.date), validUnavailabilities.map {
                    UnavailabilityItem(
                        it.id, it.fromTimestamp, it.toTimestamp
                    )
                }
            )

        }
    }
}
