/*
 * Wraps a single session id in a data class, so equality compares that id.
 */
package com.quaderel.data.database.model.session

data class MySessionDB(
    @JvmField val sessionId: Int
)
