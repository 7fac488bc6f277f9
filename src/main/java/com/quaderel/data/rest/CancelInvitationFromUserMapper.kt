/*
 * Adapts the pending-invitations response to cancelling an invitation into the friend-invitation
 * insert model, as a stateless one-argument function that can be passed wherever a mapper is
 * expected.
 */
package com.quaderel.data.rest

import friendinvitation.FriendInvitationsInsertModel
import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.friends.PendingInvitationsResponse

/** Hands the answer to RestModelMapper.toFriendInvitations. */
internal class CancelInvitationFromUserMapper :
    Function1<PendingInvitationsResponse, FriendInvitationsInsertModel> {
    override fun invoke(response: PendingInvitationsResponse): FriendInvitationsInsertModel =
        RestModelMapper.toFriendInvitations(response)
}
