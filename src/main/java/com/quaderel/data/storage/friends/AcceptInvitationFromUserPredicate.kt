/*
 * Accepts every accept-invitation result, since invoke returns true for any input.
 */
package com.quaderel.data.storage.friends

import friendinvitation.FriendInvitationsInsertModel

internal object AcceptInvitationFromUserPredicate : Function1<FriendInvitationsInsertModel, Boolean> {

    override fun invoke(result: FriendInvitationsInsertModel): Boolean {
        return true
    }

}
