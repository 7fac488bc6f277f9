/*
 * Maps an observed query result to an optional domain user: an empty list gives an empty optional,
 * otherwise the first row is converted.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import optional.BannerOptional
import app.user.db.UserWithUserDetailsDB

internal object ObservedLocalCurrentUserWithDetailsMapper : Function1<List<UserWithUserDetailsDB>, BannerOptional<UserDomainModel>> {
    override fun invoke(singleElementUserList: List<UserWithUserDetailsDB>): BannerOptional<UserDomainModel> {
        val userWithDetails: BannerOptional<UserDomainModel> = if (singleElementUserList.isEmpty()) {
            BannerOptional(null)
        } else {
            // Rows after the first are dropped.
            BannerOptional(DataModelMapper.toDomainUserDetails(singleElementUserList.first()))
        }

        return userWithDetails
    }
}
