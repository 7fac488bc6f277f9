/*
 * The day list is fixed when invoke runs, and every list the DAO stream emits is grouped over
 * those same days.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import io.reactivex.Observable
import unavailability.DayUnavailability
import app.event.domain.EventIdDomainBody

/**
 * Observes the unavailabilities of the event and maps them per day with [UnavailabilityDaysMapper]
 */
internal class UnavailabilityDaysObservable(
    private val storage: UnavailabilityStorageImpl,
    private val params: EventIdDomainBody,
    private val event: EventDB
) : (List<EventDayDB>) -> Observable<List<DayUnavailability>> {

    override fun invoke(days: List<EventDayDB>): Observable<List<DayUnavailability>> {

        val dao = storage.unavailabilityDao

        // Unavailabilities are looked up by params.eventId; the event passed in only supplies the
        // timezone used to group them.
        val eventId = params.eventId

        return dao.getUnavailabilities(eventId).map(UnavailabilityDaysMapper(days, event))
    }
}
