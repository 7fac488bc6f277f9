package com.quaderel.data.database.model.friend

/**
 * Row of the `friends` table. A user who is a friend of the signed-in user.
 */
data class FriendDB(
    @JvmField val userId: String
)
