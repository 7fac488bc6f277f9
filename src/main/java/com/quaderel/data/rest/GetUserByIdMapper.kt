/*
 * Converts a UserResponse into a FullUserWithIsFriendDB.
 */
package com.quaderel.data.rest

import app.user.db.FullUserWithIsFriendDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserResponse

internal class GetUserByIdMapper : (Any) -> FullUserWithIsFriendDB {

    override fun invoke(item: Any): FullUserWithIsFriendDB {
        val response = item as UserResponse
        // RestModelMapper builds the user with its details. isFriend is not part of that result,
        // so it is taken straight from the response and attached next to it.
        val userWithDetails = RestModelMapper.toUserWithDetails(response)
        return FullUserWithIsFriendDB(userWithDetails, response.isFriend)
    }
}
