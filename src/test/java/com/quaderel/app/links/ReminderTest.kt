package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import testing.AppTest

/** A booked room's reminder is queued when the bookings load, and when due shows a notification naming the booking. */
class ReminderTest : AppTest() {

    companion object {
        // The start data with the event-info page first, a booking component, and Anna's booking of room 101.
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer(AppDriver.startData {
            getAsJsonArray("components").add(JsonParser.parseString(
                """{"id":19,"event_id":1,"label":"Rooms","icon":{"uuid":9,"url":""},"component_name":"BookingComponent","order":9,
                    "default":false,"visible_in_app":true,"additional_info":"{}","uuid":"c-19"}"""))
            add("booking_sessions_orders", JsonParser.parseString("""[{"id":60,"event_id":1,"event_component_id":19,
                "booking_session_id":40,"owner_id":"u-anna","status":"accepted","time_start":"2030-12-20T09:00:00+00:00",
                "time_end":"2030-12-20T09:30:00+00:00","day":{"id":1,"only_date":"2030-12-20"},"filter":{"id":2,"name":"Cardiology"},
                "place":{"name":"Hall A","room":{"id":3,"name":"101"}}}]"""))
        })
    }

    @Test
    fun bookingReminderIsQueuedAndNamesTheBooking() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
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
}
