/*
 * Delegates the whole pending-invitations response to RestModelMapper.toFriendInvitations and
 * returns its insert model as is, adding no logic of its own beyond being a function object.
 */
package com.quaderel.data.rest

import friendinvitation.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

internal class GetFriendInvitationsMapper : (PendingInvitationsResponse) -> FriendInvitationsInsertModel {

    override fun invoke(pendingInvitationsResponse: PendingInvitationsResponse): FriendInvitationsInsertModel {
        return RestModelMapper.toFriendInvitations(pendingInvitationsResponse)
    }

}
