package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.rest.RestApiManager
import kn.UnavailabilityDomainBody
import app.storage.AppPreferences

internal class UnavailabilitySender(
    private val storage: UnavailabilityStorageImpl,
    private val params: UnavailabilityDomainBody
) : (List<UnavailabilityDB>) -> Any {

    override fun invoke(list: List<UnavailabilityDB>): Any {

        // The force unwrap throws if no current event timezone is stored, before anything is sent.
        val eventTimeZone = (storage.unavailabilityApi as AppPreferences).getCurrentEventTimezone()!!
        return (storage.settingsStore as RestApiManager).sendUnavailability(
            params,
            eventTimeZone,
            list
        )
    }
}
