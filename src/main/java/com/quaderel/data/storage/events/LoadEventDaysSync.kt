/*
 * Brings the stored event days of one event in line with a freshly loaded list: stale day ids are
 * deleted first, then the loaded days are inserted.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDayDB
import app.event.domain.EventIdDomainBody

internal class LoadEventDaysSync(
    private val storage: EventsStorageImpl,
    private val event: EventIdDomainBody
) : (List<EventDayDB>) -> Unit {

    override fun invoke(eventDaysDb: List<EventDayDB>) {
        // Delete event days that no longer exist
        val existingEventDayIds = storage.attendeeDao.getEventDayIds(event.eventId)
        val newEventDayIds = eventDaysDb.map { it.id }
        // Example: stored ids [1,2,3] and loaded ids [2,3,4] leave [1] to delete.
        val eventDayIdsToDelete = existingEventDayIds.minus(newEventDayIds)
        if (eventDayIdsToDelete.isNotEmpty()) {
            storage.attendeeDao.deleteEventDays(eventDayIdsToDelete)
        }

        // Store event days
        storage.attendeeDao.insertNewEntities(eventDaysDb)
    }
}
