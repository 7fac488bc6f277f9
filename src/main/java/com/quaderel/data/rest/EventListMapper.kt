package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Converts the whole event list response in one call. Ordering and any filtering are left to
 * RestModelMapper.
 */
internal class EventListMapper : (EventListResponse) -> List<EventDomainModel> {

    override fun invoke(eventListResponse: EventListResponse): List<EventDomainModel> {
        return RestModelMapper.toDomainEventDomainModels(eventListResponse)
    }
}
