package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import app.event.domain.EventIdDomainBody

/**
 * Needs the request's event id, a tag and extra items alongside the response list.
 */
internal class GetUnavailabilityMapper(
    private val request: EventIdDomainBody,
    private val tag: String,
    private val items: List<Any?>,
) : (Any) -> List<*> {

    override fun invoke(item: Any): List<*> {
        // The response list and the constructor items are both handed to the mapper.
        return RestModelMapper.toUnavailabilityDBs(item as List<Any?>, items, tag, request.eventId)
    }
}
