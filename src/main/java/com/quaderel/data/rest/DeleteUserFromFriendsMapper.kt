/*
 * Converts each UserSummaryResponse to a UserDB through RestModelMapper.toUserDB, keeping order
 * and count, so an empty list yields an empty list.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

internal object DeleteUserFromFriendsMapper : (List<UserSummaryResponse>) -> List<UserDB> {

    override fun invoke(p1: List<UserSummaryResponse>): List<UserDB> =
        p1.map { friend -> RestModelMapper.toUserDB(friend) }

}
