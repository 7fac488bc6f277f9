package com.quaderel.data.database.model.friend

import items.ParameterlessItem

/**
 * Row of the `friend_invitations` table. The type is NoFilterItem for a pending invitation and
 * EmptyStateItem for a requested one.
 */
data class FriendInvitationDB(
    @JvmField val userId: String,
    @JvmField val type: ParameterlessItem
)
