/*
 * Picks the list's first event; an empty list throws NoSuchElementException.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB

internal object ObserveFirstEventSelector : (List<EventDB>) -> EventDB {

    override fun invoke(list: List<EventDB>): EventDB {
        return list.first()
    }
}
