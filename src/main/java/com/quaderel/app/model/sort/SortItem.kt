/*
 * Holds one sort option and round-trips it through a Parcel as id, name and a checked flag stored
 * as 1 or 0.
 */
package com.quaderel.app.model.sort

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class SortItem(
    val id: Int,
    val name: String,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortItem> = ParcelCreator {
            // Reads follow the write order, and only 1 reads as checked, which matches what
            // writeToParcel writes for true.
            SortItem(
                id = it.readInt(),
                name = it.readString()!!,
                isChecked = it.readInt() == 1
            )
        }
    }
}
