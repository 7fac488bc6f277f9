package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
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

/** Reminders: a booked room's, queued when the bookings load, and a session's, queued when it is added to my schedule; when due each shows a notification naming it. */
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
            add("meetings", JsonParser.parseString("""[{"id":61,"event_id":1,"event_component_id":15,"from_user":"u-jan","to_user":"u-anna",
                "status":"accepted","message":"Coffee?","time_start":"2030-12-20T10:00:00+00:00","time_end":"2030-12-20T10:30:00+00:00"}]"""))
        })
    }

    /** The notification the app showed last. */
    private fun lastShown() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.last()

    @Test
    fun bookingReminderIsQueuedAndNamesTheBooking() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Rooms")
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("booking_reminder_60"))

        val shown = lastShown()
        assertEquals("Cardiology Days", shown.extras.getString(Notification.EXTRA_TITLE))
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Your booking at 101 starts at "))
        val link = shadowOf(shown.contentIntent).savedIntent.dataString!!
        assertTrue(link, link.startsWith("https://conference-portal.example/app/event/1/component/19/"))
    }

    /** A session added to my schedule from the agenda queues its reminder, which names the session. */
    @Test
    fun sessionReminderNamesTheSession() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Agenda")
        var row: View? = null
        AppDriver.waitUntil("the agenda's session") { AppDriver.findText(main.window.decorView, "Opening lecture").also { row = it } != null }
        while (row!!.findViewById<View>(R.id.unselected_button) == null) row = row!!.parent as View
        AppDriver.tap(row!!.findViewById(R.id.unselected_button))
        AppDriver.waitUntil("the session in my schedule") { AppDriver.server.store.all("agenda_attendances").isNotEmpty() }
        AppDriver.idle(1000)
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("agenda_reminder_100"))
        val shown = lastShown()
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Opening lecture starts at "))
    }

    /** An accepted business-matching meeting, loaded with the meetings screen, queues its reminder, which names the other person. */
    @Test
    fun meetingReminderNamesTheOtherPerson() {
        val main = AppDriver.openEvent("anna@example.com", "anna123", "Cardiology Days")
        AppDriver.openComponent(main, "Meetings")
        assertEquals(ListenableWorker.Result.success(), AppDriver.runQueuedWork("bm_reminder_61"))
        val shown = lastShown()
        val text = shown.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(text, text.matches(Regex("Your meeting with Jan Wisniewski starts at \\d{1,2}:\\d\\d.*")))
    }

    /** A reminder shown while the app is closed, tapped, starts the app on its link, which opens the reminded booking's rooms. */
    @Test
    fun tappedReminderOpensItsScreen() {
        val controller = AppDriver.launch()
        AppDriver.finishOnboarding(controller)
        AppDriver.logIn(controller, "anna@example.com", "anna123")
        AppDriver.tapEvent(controller.get(), "Cardiology Days")
        AppDriver.openComponent(controller.get(), "Rooms")
        // The side menu's back-to-dashboard button, tapped where it shows once the menu slides open (the home tab tapped again)
        AppDriver.openSideMenu(controller.get())
        AppDriver.tap(controller.get().findViewById(R.id.side_menu_back_to_dashboard_button))
        AppDriver.waitUntil("back on the dashboard") { !controller.get().storageRepository.hasCurrentEvent() }
        AppDriver.close()
        AppDriver.runQueuedWork("booking_reminder_60")
        val app = RuntimeEnvironment.getApplication()
        val tap = shadowOf(lastShown().contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        val opened = AppDriver.launch(tap).get()
        AppDriver.waitForScreen(opened, R.id.bookingFragment)
        AppDriver.waitUntil("the booked room") { AppDriver.findText(opened.window.decorView, "Hall A, 101") != null }
    }
}
