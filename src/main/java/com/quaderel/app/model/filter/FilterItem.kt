/*
 * Holds one selectable filter option. It writes id, name, color, the checked flag and order to a
 * Parcel in the same order that CREATOR reads them back. FilterCategory nests these records inside
 * its own parcel.
 */
package com.quaderel.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class FilterItem(
    val id: String,
    val name: String,
    val color: String,
    var isChecked: Boolean = true,
    val order: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeInt(order)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterItem> = ParcelCreator { source ->
            FilterItem(
                id = source.readString()!!,
                name = source.readString()!!,
                color = source.readString()!!,
                isChecked = source.readInt() == 1,
                order = source.readInt()
            )
        }
    }
}
