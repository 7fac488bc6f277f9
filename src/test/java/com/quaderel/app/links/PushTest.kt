package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.quaderel.app.extension.findMainNavController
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
import java.time.Duration

/** The app's push token reaches the server; a push is shown as a notification, and tapping it opens the app on the push's screen; an inbox push in front counts on the inbox badge. */
class PushTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /** The push arrives and is shown: the notification. */
    private fun show(payload: String): Notification {
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notification", payload).build())
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    /** The push arrives while the app is closed, is shown, and its tap starts the app: the notification's intent. */
    private fun pushAndTap(payload: String) {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val shown = show(payload)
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

    /**
     * Anna on Cardiology Days' Speakers, the app in the background: a push about notification 71, tapped, shows the notification,
     * which stays as the app comes back, whether its intent reaches the stopped main screen before it starts again or after, or
     * starts a new main screen (its NEW_TASK | CLEAR_TOP finishes the one there); Back, Back opens the event again.
     */
    @Test
    fun pushTappedFromTheBackgroundShowsItsPage() {
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        var controller = AppDriver.launch()
        AppDriver.tapEvent(controller.get(), "Cardiology Days")
        val tap = shadowOf(show("""{"notify_type":"system","notify_subtype":"unknown","target_id":71,"title":"Programme","body":"-"}""").contentIntent).savedIntent
        for (delivery in listOf("before its start", "after its start", "to a new main screen")) {
            val main = controller.get()
            AppDriver.waitForScreen(main, R.id.agendaFragment)
            AppDriver.openComponent(main, "Speakers")
            AppDriver.waitForScreen(main, R.id.speakersFragment)
            controller.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the process goes to the background
            when (delivery) {
                "before its start" -> controller.newIntent(tap).restart().resume()
                "after its start" -> controller.restart().newIntent(tap).resume()
                else -> {
                    controller.destroy()
                    controller = AppDriver.launch(tap)
                }
            }
            val shows = controller.get()
            AppDriver.waitForScreen(shows, R.id.notificationDetailsFragment)
            AppDriver.idle(2000)
            assertEquals(delivery, "notificationDetailsFragment", shows.resources.getResourceEntryName(shows.findMainNavController().currentDestination!!.id))
            shows.onBackPressedDispatcher.onBackPressed()
            AppDriver.waitForScreen(shows, R.id.notificationsFragment)
            shows.onBackPressedDispatcher.onBackPressed()
        }
        AppDriver.waitForScreen(controller.get(), R.id.agendaFragment)
    }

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

    /** The words the bottom bar draws over its inbox tab (its badge) in a frame. */
    private fun inboxBadge(main: MainActivity): String {
        val bar = main.findViewById<View>(R.id.main_bottom_navigation)
        val frame = Canvas(Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888))
        bar.draw(frame)
        val drawn = shadowOf(frame)
        return (0 until drawn.textHistoryCount).map(drawn::getDrawnTextEvent).filter { it.x > bar.width * 2 / 5f && it.x < bar.width * 3 / 5f }.joinToString { it.text }
    }

    /** Inbox pushes while the app is in front, from Jan and then Eva: each brings its message in, and the inbox badge counts the unread threads. */
    @Test
    fun inboxPushesInFrontReachTheBadge() {
        AppDriver.server.put("users", """{"user_identity_token":"u-eva","email":"eva@example.com","password":"eva123","first_name":"Eva","last_name":"Nowak","qrcode":"https://conference-portal.example/app/user/u-eva/qr-u-eva","user_tags":[]}""")
        val controller = AppDriver.launch()
        AppDriver.finishOnboarding(controller)
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        val main = controller.get()
        assertEquals("", inboxBadge(main))
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        fun push(from: String, thread: Int, message: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("notification",
            """{"notify_type":"user","notify_subtype":"inbox","target_id":$thread,"title":"$from","body":"$message"}""").build())
        // Jan's message waits on the server (thread 80); its push comes
        push("Jan Wisniewski", 80, "Hello Anna, see you at the opening?")
        AppDriver.waitUntil("the inbox badge reads 1") { inboxBadge(main) == "1" }
        AppDriver.server.put("inbox_threads", """{"id":90,"users":["u-anna","u-eva"],"created_at":"2027-01-07T09:00:00+00:00","updated_at":"2027-01-07T09:00:00+00:00"}""")
        AppDriver.server.put("inbox_messages", """{"id":91,"inbox_thread_id":90,"user_id":"u-eva","message":"Are you coming?","created_at":"2027-01-07T09:00:00+00:00","updated_at":"2027-01-07T09:00:00+00:00"}""")
        push("Eva Nowak", 90, "Are you coming?")
        AppDriver.waitUntil("the inbox badge reads 2") { inboxBadge(main) == "2" }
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
