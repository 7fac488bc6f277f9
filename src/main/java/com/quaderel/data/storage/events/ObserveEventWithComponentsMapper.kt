package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel

/**
 * Maps each observed emission of an event with its components to the domain model through the
 * shared helper.
 */
internal class ObserveEventWithComponentsMapper : (EventWithComponentsDB) -> EventWithComponentsDomainModel {

    override fun invoke(eventWithComponentsDb: EventWithComponentsDB): EventWithComponentsDomainModel {
        return eventWithComponentsDb.run {
            EventWithComponentsDomainModel(
                event = DataModelMapper.toDomainEvent(event),
                components = DataModelMapper.toDomainComponents(components)
            )
        }
    }
}
