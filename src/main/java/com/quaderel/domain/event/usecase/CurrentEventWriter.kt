package com.quaderel.domain.event.usecase

import com.quaderel.domain.event.model.EventDomainModel

/** Keeps the event as the current one in the app's store; true when the store took it. */
internal class CurrentEventWriter(
    private val useCase: SaveCurrentEventInfoUseCase,
    private val event: EventDomainModel
) : (Any?) -> Boolean {

    override fun invoke(ignored: Any?): Boolean = useCase.storageRepository.saveCurrentEvent(event)
}
