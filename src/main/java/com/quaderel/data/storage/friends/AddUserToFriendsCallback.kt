/*
 * Passes an add-to-friends invitation result, with the storage, straight to
 * FriendsStorage.runInTransaction and does nothing else.
 */
package com.quaderel.data.storage.friends

import friendinvitation.FriendInvitationsInsertModel

internal class AddUserToFriendsCallback(
    private val storage: FriendsStorage,
) : Function1<FriendInvitationsInsertModel, Unit> {

    override fun invoke(result: FriendInvitationsInsertModel) {
        FriendsStorage.runInTransaction(storage, result)
    }

}
