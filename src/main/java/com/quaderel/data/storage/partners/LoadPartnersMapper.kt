/*
 * Writes a loaded batch by handing it, with the storage and the load input, to a
 * PartnersCleanupTask that the database runs through runInTransaction; nothing is returned.
 */
package com.quaderel.data.storage.partners

import alrator.PartnersCleanupTask
import app.partners.PartnersCategoriesWithPartnersAndContactPersonsDB
import app.partners2.LoadPartnersInput

/** Stores the loaded categories, partners and contact persons in one transaction. */
internal class LoadPartnersMapper(
    private val storage: PartnersStorage,
    private val input: LoadPartnersInput
) : Function1<PartnersCategoriesWithPartnersAndContactPersonsDB, Unit> {

    override fun invoke(loaded: PartnersCategoriesWithPartnersAndContactPersonsDB) {
        storage.database.runInTransaction(PartnersCleanupTask(storage, input, loaded))
    }
}
