/*
 * Holds a session's rating, which may be null, together with its review count.
 */
package com.quaderel.data.database.model.session

data class SessionRatingDB(
    @JvmField val agendaSessionId: Int,
    @JvmField val rating: Float?,
    @JvmField val reviews: Int
)
