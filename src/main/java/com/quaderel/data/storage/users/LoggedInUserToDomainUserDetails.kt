/*
 * Maps the logged-in user's stored row and details into the domain user model using the shared
 * data-model mapper.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import app.user.db.UserWithUserDetailsDB

internal object LoggedInUserToDomainUserDetails : Function1<UserWithUserDetailsDB, UserDomainModel> {
    override fun invoke(userWithUserDetails: UserWithUserDetailsDB): UserDomainModel {
        return DataModelMapper.toDomainUserDetails(userWithUserDetails)
    }
}
