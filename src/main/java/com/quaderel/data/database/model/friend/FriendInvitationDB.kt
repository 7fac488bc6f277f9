package com.quaderel.data.database.model.friend

import items.ParameterlessItem

/**
 * Row of the `friend_invitations` table: an invitation to or from the user; type is
 * app.friends.NoFilterItem (pending) or EmptyStateItem (requested).
 */
data class FriendInvitationDB(
    @JvmField val userId: String,
    @JvmField val type: ParameterlessItem
)
