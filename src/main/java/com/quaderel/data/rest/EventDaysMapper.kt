/*
 * Maps agenda session days into EventDayDB rows, one per day and in input order.
 */
package com.quaderel.data.rest

import app.event.domain.EventIdDomainBody
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.rest.model.agenda.AgendaSessionDayResponse

internal class EventDaysMapper(
    private val eventIdContext: EventIdDomainBody
) : (List<AgendaSessionDayResponse>) -> List<EventDayDB> {

    override fun invoke(restDays: List<AgendaSessionDayResponse>): List<EventDayDB> {
        val days = mutableListOf<EventDayDB>()
        restDays.forEach {
            // eventId comes from the eventIdContext passed to the constructor, not from the
            // response, so all rows from one call share the same event id.
            days.add(
                EventDayDB(
                    id = it.id,
                    eventId = eventIdContext.eventId,
                    date = it.date
                )
            )
        }
        return days
    }
}
