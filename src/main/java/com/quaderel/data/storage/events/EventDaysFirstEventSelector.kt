/*
 * Returns the first event of the list and throws NoSuchElementException when it is empty.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB

internal object EventDaysFirstEventSelector : (List<EventDB>) -> EventDB {

    override fun invoke(list: List<EventDB>): EventDB {
        return list.first()
    }
}
