/*
 * Turns an observed list of stored specific-field rows into an optional SpecificFields value. The
 * value is built from the first row's fields and event id, and the optional is empty when the list
 * is empty.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.database.model.user.UserSpecificFieldsDB
import optional.BannerOptional
import specificfields.SpecificFields

internal object ObservedSpecificFieldsMapper : Function1<List<UserSpecificFieldsDB>, BannerOptional<SpecificFields>> {
    override fun invoke(specificFields: List<UserSpecificFieldsDB>): BannerOptional<SpecificFields> {
        val specificFieldsWithActiveEvent: BannerOptional<SpecificFields> = if (specificFields.isEmpty()) {
            BannerOptional(null)
        } else {
            val specificFieldsPB = specificFields.first()

            BannerOptional(SpecificFields(specificFieldsPB.specificFields, specificFieldsPB.eventId))
        }

        return specificFieldsWithActiveEvent
    }
}
