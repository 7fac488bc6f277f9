package com.quaderel.app.ui.main

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

/** The app's start opens the dashboard, which lists the events the server holds. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppDriver.stopServer()
    }

    @After
    fun reset() = AppDriver.reset()

    @Test
    fun dashboardShowsServerEvents() {
        val activity = AppDriver.launch().get()
        AppDriver.waitUntil("the dashboard lists the server's events") {
            val lists = activity.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)
            (0 until lists.childCount).sumOf {
                lists.getChildAt(it).findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view).adapter?.itemCount ?: 0
            } > 0
        }
    }
}
