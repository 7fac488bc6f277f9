package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Maps each observed list of the user's events to domain events through the shared helper.
 */
internal class ObserveMyEventsMapper : (List<EventDB>) -> List<EventDomainModel> {

    override fun invoke(eventsDb: List<EventDB>): List<EventDomainModel> {
        return DataModelMapper.toDomainEvents(eventsDb)
    }
}
