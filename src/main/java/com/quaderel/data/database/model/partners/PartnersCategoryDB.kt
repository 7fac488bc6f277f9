package com.quaderel.data.database.model.partners

/**
 * Categories carry both a level and an order, so sorting uses order within a level.
 */
data class PartnersCategoryDB(
    val id: Int,
    val partnersComponentId: Int,
    val level: Int,
    val order: Int,
    val name: String
)
