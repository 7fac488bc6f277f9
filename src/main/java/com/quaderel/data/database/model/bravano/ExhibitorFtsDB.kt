package com.quaderel.data.database.model.bravano

/**
 * Full-text search row; tags are flattened into a single String, unlike the List in ExhibitorDB.
 */
data class ExhibitorFtsDB(
    val rowId: Int,
    val name: String,
    val subname: String,
    val tags: String,
)
