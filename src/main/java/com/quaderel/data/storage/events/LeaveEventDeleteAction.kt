/*
 * When invoked, deletes the stored row of the event given at construction by passing its single id
 * to eventDao.deleteEventsByIds.
 */
package com.quaderel.data.storage.events

import app.event.domain.EventIdDomainBody

internal class LeaveEventDeleteAction(
    private val storage: EventsStorageImpl,
    private val event: EventIdDomainBody
) : (Boolean) -> Unit {

    override fun invoke(isMyEvent: Boolean) {
        storage.eventDao.deleteEventsByIds(listOf(event.eventId))
    }
}
