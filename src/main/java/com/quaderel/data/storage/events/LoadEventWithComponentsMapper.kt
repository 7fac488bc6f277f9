package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel

/**
 * Maps a freshly loaded event with its components to the domain model; both parts go through the
 * shared helper.
 */
internal class LoadEventWithComponentsMapper : (EventWithComponentsDB) -> EventWithComponentsDomainModel {

    override fun invoke(eventWithComponentsDb: EventWithComponentsDB): EventWithComponentsDomainModel {
        return eventWithComponentsDb.run {
            EventWithComponentsDomainModel(
                event = DataModelMapper.toDomainEvent(event),
                components = DataModelMapper.toDomainComponents(components)
            )
        }
    }
}
