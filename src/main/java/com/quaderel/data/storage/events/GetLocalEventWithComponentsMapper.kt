package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel
import optional.BannerOptional

/**
 * Wraps an optional event with its components; an empty query result maps to an optional holding
 * null.
 */
internal object GetLocalEventWithComponentsMapper : (List<EventWithComponentsDB>) -> BannerOptional<EventWithComponentsDomainModel?> {

    override fun invoke(eventWithComponentsDb: List<EventWithComponentsDB>): BannerOptional<EventWithComponentsDomainModel?> {
        return if (eventWithComponentsDb.isEmpty()) {
            BannerOptional(null)
        } else {
            // Only the first row is mapped, so any extra rows from the query are dropped.
            val eventWithComponents = eventWithComponentsDb.first()
            val domain = EventWithComponentsDomainModel(
                event = DataModelMapper.toDomainEvent(eventWithComponents.event),
                components = DataModelMapper.toDomainComponents(eventWithComponents.components)
            )
            BannerOptional(domain)
        }
    }
}
