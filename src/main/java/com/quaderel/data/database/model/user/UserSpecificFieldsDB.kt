package com.quaderel.data.database.model.user

/**
 * Fields are keyed by both eventId and userId; map types are unchecked.
 */
data class UserSpecificFieldsDB(
    val eventId: Int,
    val userId: String,
    val specificFields: Map<*, *>
)
