package com.quaderel.app.util

import android.widget.TextView
import androidx.lifecycle.LiveData
import app.view.events.ViewObservable
import extensions.toLiveData
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

/**
 * Static text and stream helpers that the screens call through one object: a text view's text
 * changes as a stream, and an Rx stream as LiveData.
 */
object SpanUtils {

    /** The text of the view as it changes, as CharSequence items. */
    @JvmStatic
    fun textChanges(view: TextView): ViewObservable = ViewObservable(view, 1)

    /** The items of the stream as LiveData, buffered by the given backpressure strategy. */
    @JvmStatic
    fun <T> toLiveData(observable: Observable<T>, strategy: BackpressureStrategy): LiveData<T> =
        observable.toLiveData(strategy)
}
