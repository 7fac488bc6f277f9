/*
 * Runs from doOnSuccess after a fetch and passes the list, storage and params to
 * EventRelationsSyncTask inside one database transaction.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.UnavailabilityDB
import app.event.domain.EventIdDomainBody
import app.event.sync.EventRelationsSyncTask

internal class UnavailabilitySaveTransaction(
    private val storage: UnavailabilityStorageImpl,
    private val params: EventIdDomainBody
) : (List<UnavailabilityDB>) -> Unit {

    override fun invoke(list: List<UnavailabilityDB>) {
        storage.database.runInTransaction(EventRelationsSyncTask(storage, params, list, 1))
    }
}
