package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.EventListResponse

/**
 * Turns an event list response into a list through RestModelMapper; the element type is not fixed
 * here.
 */
internal class GetEventsByLocationMapper : (EventListResponse) -> List<*> {

    override fun invoke(responseModel: EventListResponse): List<*> {
        return RestModelMapper.toDomainEventDomainModels(responseModel)
    }

}
