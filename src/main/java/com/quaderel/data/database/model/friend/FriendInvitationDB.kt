package com.quaderel.data.database.model.friend

import items.ParameterlessItem

/**
 * Row of the `friend_invitations` table: an invitation between the signed-in user and userId; type
 * is NoFilterItem for one the user received (stored "pending") and EmptyStateItem for one the user
 * sent (stored "requested").
 */
data class FriendInvitationDB(
    @JvmField val userId: String,
    @JvmField val type: ParameterlessItem
)
