package com.quaderel.data.storage.events

import app.event.model.EventWithComponentsDb
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel

internal class LoadEventWithComponentsMapper : (EventWithComponentsDb) -> EventWithComponentsDomainModel {

    override fun invoke(eventWithComponentsDb: EventWithComponentsDb): EventWithComponentsDomainModel {
        // run brings the row's event and components into scope, and components is cast to
        // List<ComponentDB> before conversion.
        return eventWithComponentsDb.run {
            EventWithComponentsDomainModel(
                DataModelMapper.toDomainEvent(event),
                DataModelMapper.toDomainComponents(components as List<ComponentDB>)
            )
        }
    }
}
