package com.quaderel.domain.event.usecase

import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import io.reactivex.Single
import io.reactivex.SingleSource
import optional.BannerOptional

/**
 * Reads the current event from the local store when one is set; the result holds null when none
 * is, or when the stored id's event is not in the store.
 */
internal class CurrentEventReader(private val useCase: GetCurrentEventUseCase) : (Boolean) -> SingleSource<BannerOptional<EventDomainModel>> {

    override fun invoke(hasCurrentEvent: Boolean): SingleSource<BannerOptional<EventDomainModel>> {
        val eventId = useCase.storageRepository.currentEventId
        if (!hasCurrentEvent || eventId == null) return Single.just(BannerOptional<EventDomainModel>(null))
        val stored: Single<*> = useCase.eventsRepository.getLocalEventWithComponents(EventIdDomainBody(eventId))
        return Single.wrap(stored.map { BannerOptional(((it as BannerOptional<*>).value as EventWithComponentsDomainModel?)?.event) })
    }
}
