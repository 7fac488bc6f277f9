package com.quaderel.data.storage.users

import com.quaderel.domain.user.UserDomainModel

/**
 * Trims the user's filter tags to those whose id equals the current event id read from
 * preferences.
 */
internal class LoggedInUserTagFilter(private val storage: UserStorage) : Function1<UserDomainModel, UserDomainModel> {
    override fun invoke(user: UserDomainModel): UserDomainModel {
        // A null current event id keeps no tags, since no tag id is compared equal to null here.
        val currentEventId: Int? = storage.preferences.getCurrentEventId()
        // Keep only the business matching tags that belong to the current event
        return user.copy(pelraVanFilterTags = user.pelraVanFilterTags?.filter { tag ->
            tag.id == currentEventId
        })
    }
}
