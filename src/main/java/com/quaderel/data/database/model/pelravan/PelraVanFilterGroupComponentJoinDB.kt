package com.quaderel.data.database.model.pelravan

/**
 * Row of the `meeting_filter_groups_component_joins` table. Links a meeting filter group to a component.
 */
data class PelraVanFilterGroupComponentJoinDB(
    @JvmField val pelraVanFilterGroupId: Int,
    @JvmField val componentId: Int
)
