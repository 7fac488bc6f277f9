/*
 * Carries a list of audio-visual files through a Parcel as a count followed by each item as a
 * Serializable. writeToParcel and CREATOR must keep the same order, count first and then the items
 * in list order. Equality and hashing depend only on the list.
 */
package com.quaderel.app.ui.event.jalvetec.photoviewer

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/**
 * Parcelable wrapper for the audio-visual files of one category, each written as a Serializable.
 */
class JalveTecParcelable(val audioVisualFiles: List<AudioVisualDomainModel>) : Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * mechanism looks for it.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<JalveTecParcelable> = ParcelCreator {
            // Reads the count first, then exactly that many Serializables, in the order
            // writeToParcel wrote them; a count of 0 yields an empty list.
            JalveTecParcelable(List(it.readInt()) { _ -> it.readSerializable() as AudioVisualDomainModel })
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The size must go first, because CREATOR sizes the list from it before reading any item.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(audioVisualFiles.size)
        audioVisualFiles.forEach { out.writeSerializable(it) }
    }

    override fun toString(): String = "JalveTecParcelable(audioVisualFiles=$audioVisualFiles)"

    /**
     * Two wrappers are equal when their lists are equal item by item, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JalveTecParcelable) return false
        return audioVisualFiles == other.audioVisualFiles
    }

    /**
     * Derived from the same list as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int = audioVisualFiles.hashCode()
}
