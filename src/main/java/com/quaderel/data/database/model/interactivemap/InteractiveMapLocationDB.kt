/*
 * Room row model for a named location, linked to its map by interactiveMapId.
 */
package com.quaderel.data.database.model.interactivemap

data class InteractiveMapLocationDB(
  @JvmField val id: Int,
  @JvmField val interactiveMapId: Int,
  @JvmField val name: String
)
