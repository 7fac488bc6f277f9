/*
 * Hands each received event model to the activity's updateEventInfo, passing null as the second
 * argument.
 */
package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel

internal class MainActivityEventWithComponentsObserver(
    private val receiver: MainActivity
) : (EventWithComponentsDomainModel) -> Unit {

    override fun invoke(it: EventWithComponentsDomainModel) {
        receiver.updateEventInfo(it, null)
    }
}
