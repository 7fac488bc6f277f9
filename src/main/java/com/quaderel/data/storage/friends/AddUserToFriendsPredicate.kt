/*
 * Accepts every add-to-friends result: invoke returns true whatever it receives.
 */
package com.quaderel.data.storage.friends

import friendinvitation.FriendInvitationsInsertModel

internal object AddUserToFriendsPredicate : Function1<FriendInvitationsInsertModel, Boolean> {

    override fun invoke(result: FriendInvitationsInsertModel): Boolean {
        return true
    }

}
