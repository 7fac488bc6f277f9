/*
 * Converts stored user tag rows into profile tag domain models one for one, keeping their order;
 * title becomes name and colorHex becomes color, while the other fields copy across by name.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

internal object LoadUserTagsMapper : (List<UserTagDB>) -> List<ProfileTagDomainModel> {

    override fun invoke(userTagsDb: List<UserTagDB>): List<ProfileTagDomainModel> {
        return userTagsDb.map { userTagDb ->
            ProfileTagDomainModel(
                id = userTagDb.id,
                name = userTagDb.title,
                priority = userTagDb.priority,
                color = userTagDb.colorHex,
                eventId = userTagDb.eventId
            )
        }
    }
}
