package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.work.ListenableWorker
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.AppDriver
import java.io.File

/** A reminder set on a session's page is queued for before its start, and then shows a notification naming it. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(File("stubs/server/start-data.json").readText())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun reset() = AppDriver.reset()

    /** Anna attends a session on its page (opened by its link): its reminder is queued and, when due, names the session. */
    @Test
    fun sessionReminderIsQueuedAndNamesTheSession() {
        val app = RuntimeEnvironment.getApplication()
        AppDriver.usedBefore("anna@example.com", "anna123", "Cardiology Days")
        val session = "https://conference-portal.example/app/event/1/component/10/agenda_component/101"
        val main = AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse(session), app, MainActivity::class.java)).get()
        AppDriver.waitForScreen(main, R.id.sessionFragment)
        val attend = { main.findViewById<View>(R.id.session_desc_attend_session_button) }
        AppDriver.waitUntil("the session's attend button") { attend()?.isShown == true }
        attend().performClick()
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("agenda_reminder_101"))

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Cardiology Days", shown.extras.getString(Notification.EXTRA_TITLE))
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Heart failure update starts at "))
        assertEquals(session, shadowOf(shown.contentIntent).savedIntent.dataString)
    }
}
