/*
 * Ties screen-on timing to a lifecycle. On resume it stamps the start time and turns tracking on,
 * and on pause it asks the recorder to send the elapsed time.
 */
package com.quaderel.app.firebase.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics2.ScreenOnTimeRecorder

class ScreenOnTimeObserver(private val timer: ScreenOnTimeRecorder) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        timer.sendScreenOnTime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        timer.startTimeMillis = System.currentTimeMillis()
        timer.isTracking = true
    }

}
