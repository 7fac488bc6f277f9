/*
 * Holds one partner category within a component, with its level and order.
 */
package com.quaderel.data.database.model.partners

data class PartnersCategoryDB(
    @JvmField val id: Int,
    @JvmField val partnersComponentId: Int,
    @JvmField val level: Int,
    @JvmField val order: Int,
    @JvmField val name: String
)
