package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.links.LinkTestApp.destinationAfter
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** A push is shown as a notification; tapping it opens the app on the push's screen. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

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

    /** The push arrives, is shown, and its tap opens the app: the intent the notification holds. */
    private fun pushAndTap(payload: String): android.content.Intent {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notification", payload).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.last()
        assertEquals("Session moved", shown.extras.getString(Notification.EXTRA_TITLE))
        return shadowOf(shown.contentIntent).savedIntent
    }

    /** A push about a notification opens that notification's details. */
    @Test
    fun notificationPushOpensItsDetails() {
        val tap = pushAndTap("""{"notify_type":"event","notify_subtype":"unknown","target_id":5,"title":"Session moved","body":"Now in room B"}""")
        assertEquals("https://conference-portal.example/app/notifications/5", tap.dataString)
        val activity = LinkTestApp.start(server, tap).get()
        assertEquals(R.id.notificationDetailsFragment, destinationAfter(activity, R.id.notificationDetailsFragment))
    }

    /** A push that redirects to its own link, given whole, opens that link's screen. */
    @Test
    fun redirectPushOpensItsLink() {
        val tap = pushAndTap("""{"notify_type":"event","notify_subtype":"unknown","force_redirect":true,
            "dl":"https://conference-portal.example/app/notifications/5","title":"Session moved","body":"Now in room B"}""")
        assertEquals("https://conference-portal.example/app/notifications/5", tap.dataString)
        val activity = LinkTestApp.start(server, tap).get()
        assertEquals(R.id.notificationDetailsFragment, destinationAfter(activity, R.id.notificationDetailsFragment))
    }
}
