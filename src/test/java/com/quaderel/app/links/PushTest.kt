package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** The app's push token reaches the server; a push is shown as a notification, and tapping it opens the app on the push's screen. */
class PushTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /** The push arrives while the app is closed, is shown, and its tap starts the app: the notification's intent. */
    private fun pushAndTap(payload: String) {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notification", payload).build())
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications.last()
        assertEquals("Welcome", shown.extras.getString(Notification.EXTRA_TITLE))
        val tap: Intent = shadowOf(shown.contentIntent).savedIntent
        assertEquals("https://conference-portal.example/app/notifications/70", tap.dataString)
        AppDriver.waitForScreen(AppDriver.launch(tap).get(), R.id.notificationDetailsFragment)
    }

    /** A push about a notification opens that notification's details. */
    @Test
    fun notificationPushOpensItsDetails() = pushAndTap(
        """{"notify_type":"system","notify_subtype":"unknown","target_id":70,"title":"Welcome","body":"Welcome to Cardiology Days."}""")

    /** A push that redirects to its own link, given whole, opens that link's screen. */
    @Test
    fun redirectPushOpensItsLink() = pushAndTap(
        """{"notify_type":"system","notify_subtype":"unknown","force_redirect":true,
            "dl":"https://conference-portal.example/app/notifications/70","title":"Welcome","body":"Welcome to Cardiology Days."}""")

    /** A push the system showed while the app was closed starts the app with its data, which opens the notification. */
    @Test
    fun systemShownPushOpensItsDetails() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val push = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("notification", """{"notify_type":"system","notify_subtype":"unknown","target_id":71,"title":"Programme","body":"-"}""")
        val main = AppDriver.launch(push).get()
        var opened: Intent? = null
        // The dashboard's notification permission request may be started first.
        AppDriver.waitUntil("the notification's link is opened") { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.data != null }?.also { opened = it } != null }
        assertEquals("https://conference-portal.example/app/notifications/71", opened!!.dataString)
        AppDriver.waitForScreen(AppDriver.launch(opened).get(), R.id.notificationDetailsFragment)
    }

    /** Logging in sends the installation's push token (from the instance-ID stand-in) to the server. */
    @Test
    fun loggingInSendsThePushToken() {
        val controller = AppDriver.launch()
        AppDriver.finishOnboarding(controller)
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        val token = FirebaseMessaging.getInstance().token
        AppDriver.waitUntil("the token is issued") { token.isComplete }
        AppDriver.waitUntil("the server holds ${token.result}") {
            AppDriver.server.store.first("users") { it["email"].asString == "anna@example.com" }?.get("firebase_token")?.asString == token.result
        }
    }

    /** A token the instance-ID service issues anew while a user is logged in reaches the server: messaging service, main screen, updateFirebaseToken. */
    @Test
    fun aNewTokenReachesTheServer() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(event, ComponentName(app, FCMService::class.java), service.onBind(event))
        AppDriver.launch()
        val deleted = FirebaseMessaging.getInstance().deleteToken()
        AppDriver.waitUntil("the old token is deleted") { deleted.isComplete }
        val token = FirebaseMessaging.getInstance().token
        AppDriver.waitUntil("a new token is issued") { token.isComplete }
        AppDriver.waitUntil("the server holds ${token.result}") {
            AppDriver.server.store.first("users") { it["email"].asString == "anna@example.com" }?.get("firebase_token")?.asString == token.result
        }
    }
}
