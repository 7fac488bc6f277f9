/*
 * Builds UnavailabilityDB rows from a raw list of UnavailabilityResponse, combining it with values
 * fixed at construction: the event days, a tag and the request's event id.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.unavailability.UnavailabilityResponse
import app.event.domain.EventIdDomainBody

/**
 * Every invoke on one instance reuses the same days, tag and event id.
 */
internal class GetUnavailabilityMapper(
    private val request: EventIdDomainBody,
    private val tag: String,
    private val items: List<EventDayDB>,
) : (Any) -> List<UnavailabilityDB> {

    override fun invoke(item: Any): List<UnavailabilityDB> {
        // The arguments are passed in this order: responses, days, tag, event id.
        return RestModelMapper.toUnavailabilityDBs(item as List<UnavailabilityResponse>, items, tag, request.eventId)
    }
}
