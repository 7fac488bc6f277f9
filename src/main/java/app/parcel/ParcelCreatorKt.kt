package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** The Kotlin models' form of a creator: reads one value with [read]; arrays are plain typed arrays. */
inline fun <reified T> ParcelCreator(crossinline read: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = read(source)
        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
