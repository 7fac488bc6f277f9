package com.quaderel.app.ui.main

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import org.junit.BeforeClass
import org.junit.Test
import testing.AppDriver
import testing.AppTest

/** The app's start opens the dashboard, which lists the events the server holds. */
class MainActivityTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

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
