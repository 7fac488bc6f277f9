package com.quaderel.data.database.model.user

/**
 * Tags belong to one event; colorHex is kept as raw text.
 */
data class UserTagDB(
    val id: Int,
    val title: String,
    val priority: Int,
    val eventId: Int,
    val colorHex: String
)
