/*
 * Wraps the GPS provider's updates in an Observable. Each subscriber gets its own listener on the
 * main looper, and disposing removes that listener. Without permission the SecurityException is
 * swallowed, so the stream never emits, completes or errors.
 */
package com.quaderel.app.ui.event.venues

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposables

/**
 * The device's location updates from the GPS provider while subscribed; without the location
 * permission nothing is emitted.
 */
class LocationUpdates(private val context: Context) : Observable<Location>() {

    override fun subscribeActual(observer: Observer<in Location>) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val listener = LocationListener { location -> observer.onNext(location) }
        // onSubscribe comes before the request, so a disposal can remove the listener even when
        // the request throws.
        observer.onSubscribe(Disposables.fromAction { manager.removeUpdates(listener) })
        try {
            // Updates arrive at least 1000 ms apart and only after a move of at least 10 metres.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 10f, listener, Looper.getMainLooper())
        } catch (exception: SecurityException) {
        }
    }
}
