/*
 * Converts each event response through RestModelMapper.toEventDB, giving one result per event in
 * input order, with the list typed only as List<*>.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.EventResponse

internal class GetMyEventsMapper : (List<EventResponse>) -> List<*> {

    override fun invoke(eventsResponse: List<EventResponse>): List<*> {
        return eventsResponse.map { eventResponse ->
            RestModelMapper.toEventDB(eventResponse)
        }
    }

}
