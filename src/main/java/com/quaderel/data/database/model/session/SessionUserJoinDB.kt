/*
 * Pairs a user id with a session id, and equality compares both fields.
 */
package com.quaderel.data.database.model.session

data class SessionUserJoinDB(
    @JvmField val userId: String,
    @JvmField val sessionId: Int
)
