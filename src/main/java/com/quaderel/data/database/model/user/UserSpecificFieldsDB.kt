/*
 * Pairs an event id and a user id with an untyped map of fields.
 */
package com.quaderel.data.database.model.user

data class UserSpecificFieldsDB(
    @JvmField val eventId: Int,
    @JvmField val userId: String,
    @JvmField val specificFields: Map<*, *>
)
