/*
 * Maps observed user tag rows to profile tag domain models in the same order, renaming title to
 * name and colorHex to color, while id, priority and eventId copy directly.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.user.UserTagDB
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel

internal object ObserveUserTagsMapper : (List<UserTagDB>) -> List<ProfileTagDomainModel> {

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
