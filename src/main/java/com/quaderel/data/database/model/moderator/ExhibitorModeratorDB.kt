/*
 * Holds one database row linking an exhibitor, by integer id, to a user id.
 */
package com.quaderel.data.database.model.moderator

data class ExhibitorModeratorDB(
    @JvmField val exhibitorId: Int,
    @JvmField val userId: String
)
