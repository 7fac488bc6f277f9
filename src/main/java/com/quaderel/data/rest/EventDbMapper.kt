/*
 * Wraps RestModelMapper.toEventDB as a function type and passes on its nullable EventDB result
 * unchanged.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.EventResponse

internal class EventDbMapper : (EventResponse) -> EventDB? {

    override fun invoke(restEvent: EventResponse): EventDB? {
        return RestModelMapper.toEventDB(restEvent)
    }
}
