/*
 * Passes a rejected invitation result, together with the storage, to
 * FriendsStorage.runInTransaction and does nothing else.
 */
package com.quaderel.data.storage.friends

import friendinvitation.FriendInvitationsInsertModel

internal class RejectInvitationFromUserCallback(
    private val storage: FriendsStorage,
) : Function1<FriendInvitationsInsertModel, Unit> {

    override fun invoke(result: FriendInvitationsInsertModel) {
        FriendsStorage.runInTransaction(storage, result)
    }

}
