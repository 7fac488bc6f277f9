/*
 * Loads an event's day rows as a Single, then switches to the per-day unavailability stream; the
 * result is typed Any, so callers must cast it back.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import io.reactivex.Single
import app.event.domain.EventIdDomainBody

internal class UnavailabilityEventObservable(
    private val storage: UnavailabilityStorageImpl,
    private val params: EventIdDomainBody
) : (EventDB) -> Any {

    override fun invoke(event: EventDB): Any = params.eventId.let { eventId ->
        (storage.getEventDaysSingle(eventId) as Single<List<EventDayDB>>)
            .flatMapObservable(UnavailabilityDaysObservable(storage, params, event))
    }
}
