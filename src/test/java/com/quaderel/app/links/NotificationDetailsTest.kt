package com.quaderel.app.links

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.quaderel.app.links.LinkTestApp.destinationAfter
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.StandInServer

/** The notifications tab lists the user's notifications; tapping one opens its details. */
@RunWith(RobolectricTestRunner::class)
class NotificationDetailsTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(LinkTestApp.startData())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }

    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun tappedNotificationOpensItsDetails() {
        val activity = LinkTestApp.start(server, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        activity.findViewById<AHBottomNavigation>(R.id.main_bottom_navigation)!!.b(3, true)
        assertEquals(R.id.notificationsFragment, destinationAfter(activity, R.id.notificationsFragment))

        var row: RecyclerView.ViewHolder? = null
        for (attempt in 0 until 200) {
            ShadowLooper.idleMainLooper()
            row = activity.findViewById<RecyclerView>(R.id.notifications_recycler_view)?.findViewHolderForAdapterPosition(0)
            if (row != null) break
            Thread.sleep(100)
        }
        row!!.itemView.performClick()
        assertEquals(R.id.notificationDetailsFragment, destinationAfter(activity, R.id.notificationDetailsFragment))
    }
}
