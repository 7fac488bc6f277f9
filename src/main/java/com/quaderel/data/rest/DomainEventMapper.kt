/*
 * Wraps RestModelMapper.toEventDomainModel as a function type; its result is nullable, so callers
 * must handle a null event.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.domain.event.model.EventDomainModel

internal class DomainEventMapper : (EventResponse) -> EventDomainModel? {

    override fun invoke(restEvent: EventResponse): EventDomainModel? {
        return RestModelMapper.toEventDomainModel(restEvent)
    }
}
