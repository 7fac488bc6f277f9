/*
 * Expands one stored event into day rows: it converts the row to a domain event and asks DateUtils
 * for the event's days.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.mapper.DataModelMapper
import dates.DateUtils

internal class EventToEventDaysMapper(private val eventId: Int) : (EventDB) -> List<EventDayDB> {

    override fun invoke(db: EventDB): List<EventDayDB> {

        val domainEvent = DataModelMapper.toDomainEvent(db)

        val daysList = DateUtils.getEventDays(domainEvent, true)
        // Every row carries the eventId given to the constructor, not a value read from db.
        return daysList.map { EventDayDB(it.id, eventId, it.date) }
    }
}
