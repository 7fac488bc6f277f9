/*
 * A stateless RxJava zip function that builds the combined event holder from two sources.
 */
package com.quaderel.data.storage.events

import app.event.model.EventWithComponentsDb
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import io.reactivex.functions.BiFunction

/**
 * Pairs the loaded event with its loaded components.
 */
internal object LoadEventWithComponentsZipper : BiFunction<EventDB, List<ComponentDB>, EventWithComponentsDb> {

    /**
     * The zip operator calls this once per pair of items, one from each source. The component list
     * goes in as given, with no copying or filtering.
     */
    override fun apply(event: EventDB, components: List<ComponentDB>): EventWithComponentsDb {
        return EventWithComponentsDb(event, components)
    }
}
