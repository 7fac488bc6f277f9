/*
 * Publishes the wrapped event to the view model's live data and maps the flow to an EventPrepared
 * UI model holding the event id.
 */
package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel
import mainstate.EventPrepared
import app.dispatch.MainUIModel

class ShowEventWithComponentsHandler(
    private val viewModel: MainViewModel,
    private val eventWithComponents: EventWithComponentsDomainModel
) : ((Boolean) -> MainUIModel) {

    override fun invoke(success: Boolean): MainUIModel {
        // postValue may be called from any thread, and observers receive the value later on the
        // main thread.
        viewModel.eventWithComponentsLiveData
            .postValue(eventWithComponents)
        return EventPrepared(eventWithComponents.event.id)
    }
}
