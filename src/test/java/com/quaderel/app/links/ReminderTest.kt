package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.quaderel.viamedica.R
import androidx.work.ListenableWorker
import com.google.gson.JsonParser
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

/** A booked room's reminder is queued when the bookings load, and when due shows a notification naming the booking. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The start data with the event-info page first, a booking component, and Anna's booking of room 101.
            val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
            for (component in data.getAsJsonArray("components")) {
                component.asJsonObject.addProperty("default", component.asJsonObject["component_name"].asString == "EventInfoComponent")
            }
            data.getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":19,"event_id":1,"label":"Rooms","icon":{"uuid":9,"url":""},"component_name":"BookingComponent","order":9,
                    "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-19"}"""))
            data.add("booking_sessions_orders", JsonParser.parseString("""[{"id":60,"event_id":1,"event_component_id":19,
                "booking_session_id":40,"owner_id":"u-anna","status":"accepted","time_start":"2030-12-20T09:00:00+00:00",
                "time_end":"2030-12-20T09:30:00+00:00","day":{"id":1,"only_date":"2030-12-20"},"filter":{"id":2,"name":"Cardiology"},
                "place":{"name":"Hall A","room":{"id":3,"name":"101"}}}]"""))
            server = StandInServer.start(data.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun reset() = AppDriver.reset()

    @Test
    fun bookingReminderIsQueuedAndNamesTheBooking() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Rooms")
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("booking_reminder_60"))

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        assertEquals("Cardiology Days", shown.extras.getString(Notification.EXTRA_TITLE))
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Your booking at 101 starts at "))
        val link = shadowOf(shown.contentIntent).savedIntent.dataString!!
        assertTrue(link, link.startsWith("https://conference-portal.example/app/event/1/component/19/"))
    }

    /** A session added to my schedule from the agenda queues its reminder, which names the session. */
    @Test
    fun sessionReminderNamesTheSession() {
        val controller = AppDriver.launch()
        val main = controller.get()
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        AppDriver.tapEvent(main, "Cardiology Days")
        AppDriver.openComponent(main, "Agenda")
        var row: View? = null
        AppDriver.waitUntil("the agenda's session") { AppDriver.findText(main.window.decorView, "Opening lecture").also { row = it } != null }
        while (row!!.findViewById<View>(R.id.unselected_button) == null) row = row!!.parent as View
        row!!.findViewById<View>(R.id.unselected_button).performClick()
        AppDriver.waitUntil("the session in my schedule") { server.store.all("agenda_attendances").isNotEmpty() }
        AppDriver.idle(1000)
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("agenda_reminder_100"))
        val shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Opening lecture starts at "))
    }
}
