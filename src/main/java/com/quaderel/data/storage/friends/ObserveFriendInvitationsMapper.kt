/*
 * Converts observed invitation rows, each joined with its user, into a list of untyped items via
 * DataModelMapper.toInvitationItems.
 */
package com.quaderel.data.storage.friends

import com.quaderel.data.mapper.DataModelMapper
import friendinvitation.FriendInvitationWithUser

internal class ObserveFriendInvitationsMapper : Function1<List<FriendInvitationWithUser>, List<Any>> {

    override fun invoke(it: List<FriendInvitationWithUser>): List<Any> {
        return DataModelMapper.toInvitationItems(it)
    }

}
