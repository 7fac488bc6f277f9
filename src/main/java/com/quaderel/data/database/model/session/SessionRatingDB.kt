package com.quaderel.data.database.model.session

/**
 * rating may be null while reviews always holds a count.
 */
data class SessionRatingDB(
    val agendaSessionId: Int,
    val rating: Float?,
    val reviews: Int
)
