/*
 * Immutable row for a speaker category, holding its title, an order value and two visibility
 * flags. The custom hashCode covers the same five fields that the generated equals compares, so
 * equal rows always hash alike.
 */
package com.quaderel.data.database.model.speaker

data class SpeakerCategoryDB(
    @JvmField val title: String,
    @JvmField val id: Int,
    @JvmField val order: Int,
    @JvmField val visibleOnList: Boolean,
    @JvmField val visibleInDetails: Boolean
) {
    // Hashing and printing go by id first, then title, unlike the constructor order.
    override fun hashCode(): Int {
        // The hash starts from id and folds in each later field as result*31+value, with true
        // counting as 1. For example, id=2, a title hash of 5, order=1 and both flags true gives
        // 67, 2078, 64419 and then 1996990. Int overflow simply wraps around.
        var result = id
        result = result * 31 + title.hashCode()
        result = result * 31 + order
        result = result * 31 + (if (visibleOnList) 1 else 0)
        result = result * 31 + (if (visibleInDetails) 1 else 0)
        return result
    }

    override fun toString(): String =
        "SpeakerCategoryDB(id=$id, title=$title, order=$order, visibleOnList=$visibleOnList, visibleInDetails=$visibleInDetails)"
}
