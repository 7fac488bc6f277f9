/*
 * Checks that a push sent to the app's messaging service is shown as a notification. The test
 * builds the service with Robolectric, feeds it a message whose "notification" data holds a JSON
 * payload, then reads the shadow NotificationManager's posted notifications to compare their title
 * and text with the payload's.
 */
package com.quaderel.app.firebase

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** A push that reaches the app's messaging service, injected from the graph, shows a notification. */
class FCMServiceTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    @Test
    fun pushIsShownAsNotification() {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        val payload = """{"notify_type":"event","notify_subtype":"agenda","target_id":7,"title":"Session moved","body":"Now in room B"}"""
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notification", payload).build())

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails on zero or several notifications, so this push must post exactly one.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Session moved", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Now in room B", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
