/*
 * Passes a loaded invitation result, together with the storage, to FriendsStorage.runInTransaction
 * and does nothing else.
 */
package com.quaderel.data.storage.friends

import friendinvitation.FriendInvitationsInsertModel

internal class LoadFriendInvitationsCallback(
    private val storage: FriendsStorage,
) : Function1<FriendInvitationsInsertModel, Unit> {

    override fun invoke(result: FriendInvitationsInsertModel) {
        FriendsStorage.runInTransaction(storage, result)
    }

}
