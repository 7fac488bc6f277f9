/*
 * Flat row pairing a rowId with name, subname and tags, with the tags held in one String.
 */
package com.quaderel.data.database.model.bravano

data class ExhibitorFtsDB(
    @JvmField val rowId: Int,
    @JvmField val name: String,
    @JvmField val subname: String,
    @JvmField val tags: String,
)
