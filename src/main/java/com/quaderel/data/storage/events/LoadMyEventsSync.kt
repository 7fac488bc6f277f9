package com.quaderel.data.storage.events

import app.events.calendar.ActionRunnable
import com.quaderel.data.database.model.event.EventDB

/**
 * Stores the user's events in a single transaction, so a failure leaves the earlier rows in place.
 */
internal class LoadMyEventsSync(private val storage: EventsStorageImpl) : (List<EventDB>) -> Unit {

    override fun invoke(eventsDb: List<EventDB>) {
        storage.database.runInTransaction(ActionRunnable(storage, eventsDb, 3))
    }
}
