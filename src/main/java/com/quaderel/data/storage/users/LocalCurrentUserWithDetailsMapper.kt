/*
 * Turns a query result holding at most one user-with-details row into an optional domain user,
 * which is empty when the list is empty.
 */
package com.quaderel.data.storage.users

import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.user.UserDomainModel
import optional.BannerOptional
import app.user.db.UserWithUserDetailsDB

internal object LocalCurrentUserWithDetailsMapper : Function1<List<UserWithUserDetailsDB>, BannerOptional<UserDomainModel>> {
    override fun invoke(singleElementUserList: List<UserWithUserDetailsDB>): BannerOptional<UserDomainModel> {
        val userWithDetails: BannerOptional<UserDomainModel> = if (singleElementUserList.isEmpty()) {
            BannerOptional(null)
        } else {
            // Only the first row is mapped and any later rows are ignored, so a two-row list
            // yields the first user.
            BannerOptional(DataModelMapper.toDomainUserDetails(singleElementUserList.first()))
        }

        return userWithDetails
    }
}
