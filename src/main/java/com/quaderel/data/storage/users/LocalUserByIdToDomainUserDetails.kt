/*
 * Maps a user row fetched by id, together with its details, into the domain user model through the
 * shared mapper.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import app.user.db.UserWithUserDetailsDB

internal object LocalUserByIdToDomainUserDetails : Function1<UserWithUserDetailsDB, UserDomainModel> {
    override fun invoke(userWithUserDetails: UserWithUserDetailsDB): UserDomainModel {
        return DataModelMapper.toDomainUserDetails(userWithUserDetails)
    }
}
