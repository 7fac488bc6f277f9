package com.quaderel.data.storage.events

import app.event.model.EventWithComponentsDb
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel

internal class ObserveEventWithComponentsMapper : (EventWithComponentsDb) -> EventWithComponentsDomainModel {

    override fun invoke(eventWithComponentsDb: EventWithComponentsDb): EventWithComponentsDomainModel {
        // Inside run, event and components refer to the row's fields, and components is cast to
        // List<ComponentDB> for the converter.
        return eventWithComponentsDb.run {
            EventWithComponentsDomainModel(
                DataModelMapper.toDomainEvent(event),
                DataModelMapper.toDomainComponents(components as List<ComponentDB>)
            )
        }
    }
}
