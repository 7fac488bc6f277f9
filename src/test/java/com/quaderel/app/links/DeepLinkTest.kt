package com.quaderel.app.links

import android.content.Intent
import android.net.Uri
import com.quaderel.app.links.LinkTestApp.destinationAfter
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** Links that start the app, or reach it while it runs, open their screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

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

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url), RuntimeEnvironment.getApplication(), MainActivity::class.java)

    /** A notification's link that starts the app opens the notification. */
    @Test
    fun coldStartLinkOpensTheNotification() {
        val activity = LinkTestApp.start(server, link("https://conference-portal.example/app/notifications/5")).get()
        assertEquals(R.id.notificationDetailsFragment, destinationAfter(activity, R.id.notificationDetailsFragment))
    }

    /** A link into an event the user has opened before opens the event on the linked component. */
    @Test
    fun eventLinkOpensItsComponent() {
        val controller = LinkTestApp.start(server, link("https://conference-portal.example/app"))
        controller.newIntent(link("https://conference-portal.example/app/event/1/component/11"))
        assertEquals(R.id.speakersFragment, destinationAfter(controller.get(), R.id.speakersFragment))
    }

    /** A link to an event the server does not have, or to no screen, leaves the app on the dashboard. */
    @Test
    fun wrongLinksStayOnTheDashboard() {
        val controller = LinkTestApp.start(server, link("https://conference-portal.example/app/999/exhibitor_component/16"))
        assertEquals(R.id.dashboardFragment, destinationAfter(controller.get(), -1, 30))
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertFalse(started.toString(), started.any { it.endsWith("JoinEventActivity") })
        controller.newIntent(link("https://conference-portal.example/app/nowhere/1"))
        assertEquals(R.id.dashboardFragment, destinationAfter(controller.get(), -1, 30))
    }
}
