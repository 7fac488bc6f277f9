package com.quaderel.domain.common

/** A coloured tag shown on a profile, sorted by priority. */
interface ITag {
    val id: Int
    val colorHex: String
    val name: String
    val priority: Int
}
