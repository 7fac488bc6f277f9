package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.rest.RestApiManager
import app.storage.AppPreferences
import app.event.domain.EventIdDomainBody

/**
 * Fetches the unavailabilities for the given [eventDays] from the API
 *
 * [UnavailabilitySaveTransaction]: Saves unavailabilities within a transaction
 */
internal class UnavailabilityEventDaysLoader(
    private val storage: UnavailabilityStorageImpl,
    private val params: EventIdDomainBody
) : (List<EventDayDB>) -> Any {

    /**
     * @return `true` once the unavailabilities have been saved
     */
    override fun invoke(eventDays: List<EventDayDB>): Any {

        // The force unwrap throws if no current event timezone is stored, before any request is
        // made.
        val eventTimeZone = (storage.unavailabilityApi as AppPreferences).getCurrentEventTimezone()!!

        // The save runs as a side effect before mapping to true, so true is only emitted after the
        // transaction has finished.
        return (storage.settingsStore as RestApiManager).getUnavailability(params, eventTimeZone, eventDays)
            .doOnSuccess(UnavailabilitySaveTransaction(storage, params))
            .map(UnavailabilityListAlwaysTrue)
    }
}
