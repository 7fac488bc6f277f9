package com.quaderel.data.database.model.interactivemap

/**
 * Row of the `interactive_map_location_exhibitor_join` table. Links a map location to an exhibitor shown there.
 */
data class InteractiveMapLocationExhibitorJoinDB(
    @JvmField val interactiveMapLocationId: Int,
    @JvmField val exhibitorId: Int
)
