/*
 * Carries a list of Serializable treasure entries through a Parcel. It writes the count and then
 * each entry, and it rebuilds the list by reading them back in that same order.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import java.io.Serializable

class TreasureHuntTreasuresParcelable(val leaderBoardEntries: List<Serializable>) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TreasureHuntTreasuresParcelable> = ParcelCreator {
            // Reads the count first and then exactly that many entries. A null entry makes !!
            // throw NullPointerException.
            TreasureHuntTreasuresParcelable(List(it.readInt()) { _ -> it.readSerializable()!! })
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(leaderBoardEntries.size)
        leaderBoardEntries.forEach { out.writeSerializable(it) }
    }

    override fun toString(): String = "TreasureHuntTreasuresParcelable(leaderBoardEntries=$leaderBoardEntries)"

    /**
     * Equality and hashCode both depend only on the list's contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TreasureHuntTreasuresParcelable) return false

        if (leaderBoardEntries != other.leaderBoardEntries) return false

        return true
    }

    override fun hashCode(): Int {
        return leaderBoardEntries.hashCode()
    }
}
