/*
 * Maps any Boolean to the event captured at construction, so a chain can continue with it.
 */
package com.quaderel.app.ui.main

import app.event.domain.EventWithComponentsDomainModel

class ReturnEventWithComponentsHandler(private val eventWithComponents: EventWithComponentsDomainModel) :
    ((Boolean) -> EventWithComponentsDomainModel) {

    override fun invoke(success: Boolean) = eventWithComponents

}
