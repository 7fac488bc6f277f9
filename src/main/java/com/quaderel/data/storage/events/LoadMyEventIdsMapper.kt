/*
 * Extracts the id of each stored event, keeping the list order and any duplicates.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB

internal object LoadMyEventIdsMapper : (List<EventDB>) -> List<Int> {

    override operator fun invoke(eventsDb: List<EventDB>): List<Int> {
        return eventsDb.map { it.id }
    }
}
