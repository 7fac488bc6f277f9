/*
 * Replaces the stored events with a freshly loaded list in one database transaction.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB

internal class LoadMyEventsSync(private val storage: EventsStorageImpl) : (List<EventDB>) -> Unit {

    override fun invoke(eventsDb: List<EventDB>) {
        storage.database.runInTransaction(Runnable {
            val ids = storage.eventDao.getEventIds()
            val newIds = eventsDb.map { it.id }
            // Stored ids missing from the load are deleted: stored [5,6] and loaded [6] deletes
            // [5].
            val missingIds = ids - newIds
            storage.eventDao.deleteEventsByIds(missingIds)
            storage.eventDao.insertNewEntities(eventsDb)
        })
    }
}
