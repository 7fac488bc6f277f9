package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel

internal class MainActivityPusherViewModelObserver1(
    private val receiver: MainActivity
) : (EventWithComponentsDomainModel) -> Unit {

    override fun invoke(it: EventWithComponentsDomainModel) {
        // Handles pusher updates the same way observer 9 does, with null as the second argument.
        receiver.updateEventInfo(it, null)
    }
}
