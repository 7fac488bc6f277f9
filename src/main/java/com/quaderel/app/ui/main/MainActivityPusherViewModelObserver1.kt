package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel

internal class MainActivityPusherViewModelObserver1(
    private val receiver: MainActivity
) : (EventWithComponentsDomainModel) -> Unit {

    override fun invoke(it: EventWithComponentsDomainModel) {
        // An event_updated reload is a refresh: the user's screen stays.
        receiver.updateEventInfo(it, null, true)
    }
}
