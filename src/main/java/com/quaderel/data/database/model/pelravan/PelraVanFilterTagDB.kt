/*
 * Holds one filter tag, tied to its group by pelraVanFilterGroupId, with tag and group order, hex
 * and selected flag.
 */
package com.quaderel.data.database.model.pelravan

data class PelraVanFilterTagDB(
    @JvmField val id: Int,
    @JvmField val pelraVanFilterGroupId: Int,
    @JvmField val value: String,
    @JvmField val order: Int,
    @JvmField val groupOrder: Int,
    @JvmField val hex: String,
    @JvmField val selected: Boolean,
    @JvmField val eventId: Int
)
