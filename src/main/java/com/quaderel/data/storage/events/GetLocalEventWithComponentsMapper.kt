/*
 * Maps the first stored event-with-components row, if present, into a domain model that pairs the
 * converted event with its converted components, wrapped in BannerOptional.
 */
package com.quaderel.data.storage.events

import app.event.model.EventWithComponentsDb
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.mapper.DataModelMapper
import app.event.domain.EventWithComponentsDomainModel
import optional.BannerOptional

internal object GetLocalEventWithComponentsMapper : (List<EventWithComponentsDb>) -> BannerOptional<EventWithComponentsDomainModel?> {

    override fun invoke(eventWithComponentsDb: List<EventWithComponentsDb>): BannerOptional<EventWithComponentsDomainModel?> {
        // No rows give a BannerOptional holding null, because first() below would throw on an
        // empty list.
        return if (eventWithComponentsDb.isEmpty()) {
            BannerOptional(null)
        } else {
            // Only the first row is used, and any others are ignored.
            val eventWithComponents = eventWithComponentsDb.first()
            val domain = EventWithComponentsDomainModel(
                DataModelMapper.toDomainEvent(eventWithComponents.event),
                DataModelMapper.toDomainComponents(eventWithComponents.components as List<ComponentDB>)
            )
            BannerOptional(domain)
        }
    }
}
