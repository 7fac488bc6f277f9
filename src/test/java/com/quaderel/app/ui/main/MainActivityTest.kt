/*
 * Launches the app and waits for two things: at least one event in the dashboard's horizontal
 * event lists, and a dashboard screen view recorded by a measurement listener. The listener is
 * registered before the launch and unregistered afterwards.
 */
package com.quaderel.app.ui.main

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.measurement.AppMeasurement
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.AppDriver
import testing.AppTest
import java.util.concurrent.CopyOnWriteArrayList

/** The app's start opens the dashboard, which lists the events the server holds; its screen view reaches the measurement SDK. */
class MainActivityTest : AppTest() {

    companion object {
        /**
         * Runs once before the class's tests, so every launch here reaches the same server.
         */
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    @Test
    fun dashboardShowsServerEvents() {
        // The measurement SDK hands each event it takes in to its listeners.
        val screens = CopyOnWriteArrayList<String>()
        // Keeps only display_screen events, storing their view_tag. The copy-on-write list lets
        // the listener add entries while the wait below reads them.
        val listener = AppMeasurement.OnEventListener { _, name, params, _ -> if (name == "display_screen") screens.add(params.getString("view_tag")) }
        // Registered before the launch so that the dashboard's first screen view is caught.
        AppMeasurement.getInstance(RuntimeEnvironment.getApplication()).registerOnMeasurementEventListener(listener)
        val activity = AppDriver.launch().get()
        AppDriver.waitUntil("the dashboard lists the server's events") {
            val lists = activity.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)
            (0 until lists.childCount).sumOf {
                // A list whose adapter is not set yet counts as zero. The wait therefore passes
                // once any row holds an event.
                lists.getChildAt(it).findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view).adapter?.itemCount ?: 0
            } > 0
        }
        AppDriver.waitUntil("the measurement SDK takes in the dashboard's screen view") { "dashboard_view" in screens }
        AppMeasurement.getInstance(RuntimeEnvironment.getApplication()).unregisterOnMeasurementEventListener(listener)
    }
}
