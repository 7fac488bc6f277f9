/*
 * Sends unavailabilities for the given days through the REST manager with the current event
 * timezone and returns the raw call result typed as Any.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.rest.RestApiManager
import kn.UnavailabilityDomainBody
import app.storage.AppPreferences

internal class UnavailabilitySender(
    private val storage: UnavailabilityStorageImpl,
    private val params: UnavailabilityDomainBody
) : (List<EventDayDB>) -> Any {

    override fun invoke(eventDays: List<EventDayDB>): Any {

        // The !! throws NullPointerException before any request when no current event timezone is
        // stored.
        val eventTimeZone = (storage.unavailabilityApi as AppPreferences).getCurrentEventTimezone()!!
        return (storage.settingsStore as RestApiManager).sendUnavailability(
            params,
            eventTimeZone,
            eventDays
        )
    }
}
