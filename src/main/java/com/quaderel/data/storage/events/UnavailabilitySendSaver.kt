package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.UnavailabilityDB
import kn.UnavailabilityDomainBody

internal class UnavailabilitySendSaver(
    private val storage: UnavailabilityStorageImpl,
    private val params: UnavailabilityDomainBody
) : (List<UnavailabilityDB>) -> Unit {

    override fun invoke(list: List<UnavailabilityDB>) {

        // first we delete all unavailabilities for the given event
        storage.unavailabilityDao.deleteById(params.eventId)

        // only then we insert the returned ones
        storage.unavailabilityDao.insertNewEntities(list)
    }
}
