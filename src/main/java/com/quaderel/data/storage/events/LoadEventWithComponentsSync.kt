/*
 * Stores a loaded event with its components through an EventRelationsSyncTask run by the database,
 * but only when the load request asks for it.
 */
package com.quaderel.data.storage.events

import app.event.model.EventWithComponentsDb
import app.event.domain.LoadEventDomainBody
import app.event.sync.EventRelationsSyncTask

internal class LoadEventWithComponentsSync(
    private val body: LoadEventDomainBody,
    private val storage: EventsStorageImpl
) : (EventWithComponentsDb) -> Unit {

    override fun invoke(eventWithComponentsDb: EventWithComponentsDb) {
        // When insertToDatabase is false, invoking this has no effect.
        if (body.insertToDatabase) {
            // Store the event and its components in one transaction
            val event = eventWithComponentsDb.event
            val components = eventWithComponentsDb.components
            val task = EventRelationsSyncTask(storage, event, components, 2)
            storage.database.runInTransaction(task)
        }
    }
}
