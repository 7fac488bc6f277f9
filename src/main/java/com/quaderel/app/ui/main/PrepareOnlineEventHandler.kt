/*
 * Ignores the incoming Boolean and continues with the view model's online preparation of the
 * wrapped event by id, emitting an EventContext.
 */
package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel
import io.reactivex.Single
import mainstate.EventContext

class PrepareOnlineEventHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> Single<EventContext>) {

    override fun invoke(success: Boolean) = viewModel.prepareOnlineEvent(eventWithComponents.event.id)

}
