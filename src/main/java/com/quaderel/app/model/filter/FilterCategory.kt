/*
 * Holds one filter group with its items and choice rules, and flattens it into an Android Parcel
 * and back. writeToParcel and CREATOR must agree field for field. The order is id, title, order,
 * item count, each item's own fields, then multiChoice and required, with the booleans stored as 1
 * or 0.
 */
package com.quaderel.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class FilterCategory(
    val id: Int,
    val title: String,
    val order: Int,
    var filterItems: List<FilterItem>,
    val multiChoice: Boolean,
    val required: Boolean
) : Parcelable {

    /**
     * Shorthand for a group that allows several picks and may be left unset: multiChoice becomes
     * true and required becomes false.
     */
    constructor(
        id: Int,
        title: String,
        order: Int,
        filterItems: List<FilterItem>
    ) : this(
        id = id,
        title = title,
        order = order,
        filterItems = filterItems,
        multiChoice = true,
        required = false
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeInt(order)
        // The count tells the reader how many inline items follow. For two items this writes 2,
        // then each item's five fields.
        dest.writeInt(filterItems.size)
        filterItems.forEach {
            it.writeToParcel(dest, flags)
        }
        // These flags come after the items, so the reader must consume every item before it
        // reaches them.
        dest.writeInt(if (multiChoice) 1 else 0)
        dest.writeInt(if (required) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterCategory> = ParcelCreator { source ->
            val id = source.readInt()
            val title = source.readString()!!
            val order = source.readInt()
            val filterItems = mutableListOf<FilterItem>()
            val size = source.readInt()
            for (i in 0 until size) {
                // Items are written inline with writeToParcel, so they are read back the same way
                filterItems.add(FilterItem.CREATOR.createFromParcel(source))
            }
            FilterCategory(
                id = id,
                title = title,
                order = order,
                filterItems = filterItems,
                multiChoice = source.readInt() == 1,
                required = source.readInt() == 1
            )
        }
    }
}
