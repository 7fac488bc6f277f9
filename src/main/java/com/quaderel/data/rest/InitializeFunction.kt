/*
 * Maps each init response category to an EventListDomainModel holding its title, its id and the
 * events that RestModelMapper could convert.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.event.InitResponse
import app.event.domain.EventListDomainModel

internal class InitializeFunction :
    Function1<@kotlin.ParameterName(name = "response") List<InitResponse>, List<EventListDomainModel>> {
    override fun invoke(response: List<InitResponse>): List<EventListDomainModel> {
        return response.map { categoryResponse ->
            // Events that cannot be mapped are left out
            val events = categoryResponse.events.mapNotNull {
                // Only IllegalArgumentException is swallowed; any other exception from the mapper
                // aborts the whole call.
                try {
                    RestModelMapper.toEventDomainModel(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

            EventListDomainModel(categoryResponse.title, categoryResponse.id, ArrayList(events))
        }
    }
}
