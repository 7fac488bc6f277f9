package com.quaderel.app.ui.event.tag

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import eventtag.EventTagPickerActivityArgs
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import testing.AppDriver

/** Opening a joined event that asks for tags (from my events, after logging in from the dashboard) offers its tag picker. */
@RunWith(RobolectricTestRunner::class)
class EventTagPickerOfferTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
                "event_types":[{"id":1,"name":"Medicine"}],
                "events":[{"id":1,"type_id":1,"description":"Talks.","place_address":"Congress Centre","lat":52.23,"lon":21.01,"qrcode":"event-1","highlighted":false,"entrance_with_tickets":false,"title":"Tagged Days","access_mode_type":"public","access_code_on":false,"start_date":"2030-03-10T08:00:00+00:00","end_date":"2030-03-11T18:00:00+00:00","updated_at":"2020-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":true,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}],
                "event_users":[{"event_id":1,"user_id":"u1"}],
                "components":[{"id":17,"event_id":1,"label":"Info","icon":{"uuid":1,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-17"}],
                "profile_tags":[{"id":5,"event_id":1,"name":"Cardiology"}]}"""
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    @After
    fun releasePicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    private fun idleUntil(condition: () -> Boolean): Boolean {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun openingATaggedEventOffersItsTagPicker() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { main.findViewById<View>(R.id.create_account_already_text_view) != null }

        // Log in through the dashboard's link.
        AppDriver.logInFromDashboardLink(main, "ann@example.org", "abc123")
        controller.pause().resume()

        // Tap the event in "my events".
        val row = main.findViewById<View>(R.id.dashboard_my_events_layout).findViewById<RecyclerView>(R.id.horizontal_event_list_recycler_view)
        assertTrue("my events", idleUntil { (row.adapter?.itemCount ?: 0) == 1 })
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 1080, 600)
        row.getChildAt(0).performClick()

        val started = mutableListOf<Intent>()
        assertTrue("tag picker started", idleUntil {
            generateSequence { shadowOf(main).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == EventTagPickerActivity::class.java.name }
        })
        val picker = started.first { it.component?.className == EventTagPickerActivity::class.java.name }
        assertEquals(1, EventTagPickerActivityArgs.fromBundle(picker.extras!!).eventId)
    }
}
