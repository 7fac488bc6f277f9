/*
 * Wraps RestModelMapper.toUserWithDetails as a (UserResponse) -> UserWithUserDetailsDB function
 * and adds no logic of its own.
 */
package com.quaderel.data.rest

import app.user.db.UserWithUserDetailsDB
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.user.UserResponse

internal class CurrentUserMapper : (UserResponse) -> UserWithUserDetailsDB {

    override fun invoke(user: UserResponse): UserWithUserDetailsDB {
        return RestModelMapper.toUserWithDetails(user)
    }
}
