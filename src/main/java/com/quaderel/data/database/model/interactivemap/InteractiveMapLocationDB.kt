package com.quaderel.data.database.model.interactivemap

/**
 * Room row for a named location, linked to its map through interactiveMapId.
 */
data class InteractiveMapLocationDB(
  val id: Int,
  val interactiveMapId: Int,
  val name: String
)
