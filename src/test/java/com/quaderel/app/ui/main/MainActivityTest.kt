package com.quaderel.app.ui.main

import android.provider.Settings
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** The app's start opens the dashboard, which lists the events the server holds. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.startFile("stubs/server/start-data.json")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }

    /** The app's start sets Picasso's singleton; it is cleared so the next app start can set it again. */
    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun dashboardShowsServerEvents() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var rows = 0
        for (attempt in 0 until 300) {
            ShadowLooper.idleMainLooper()
            val lists = activity.findViewById<LinearLayout>(R.id.dashboard_remote_events_container_layout)
            rows = (0 until lists.childCount).sumOf {
                lists.getChildAt(it).findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view).adapter?.itemCount ?: 0
            }
            if (rows > 0) break
            Thread.sleep(100)
        }
        assertTrue("event rows: $rows", rows > 0)
    }
}
