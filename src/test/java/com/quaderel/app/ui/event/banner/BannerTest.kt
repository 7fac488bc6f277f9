package com.quaderel.app.ui.event.banner

import android.content.Intent
import android.os.Looper
import android.view.View
import app.ui.banner.BannerActivityArgs
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.StandInServer
import testing.AppDriver
import java.time.Duration

/** From MainActivity: an opened event's banner shows when the app comes back to the foreground, every second time as its component says, its banners in turn. */
@RunWith(RobolectricTestRunner::class)
class BannerTest {

    companion object {
        /**
         * Shared by every test in the class and lateinit, so startServer must run before any test
         * reads it.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Component 18 is not visible in the app but owns both banners through
            // event_component_id. The test expects a banner on the first, third and fifth return
            // and none on the second and fourth.
            server = StandInServer.start(
                """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
                "event_types":[{"id":1,"name":"Medicine"}],
                "events":[{"id":1,"type_id":1,"description":"Talks.","place_address":"Congress Centre","lat":52.23,"lon":21.01,"qrcode":"event-1","highlighted":false,"entrance_with_tickets":false,"title":"Banner Days","access_mode_type":"public","access_code_on":false,"start_date":"2030-03-10T08:00:00+00:00","end_date":"2030-03-11T18:00:00+00:00","updated_at":"2020-01-01T00:00:00+00:00","timezone":"Europe/Warsaw","has_user_tags":false,"main_color":"#1565C0","main_text_color":"#FFFFFF","menu_item_text_color":"#212121","selected_menu_item_text_color":"#FFFFFF","selected_menu_item_background_color":"#1565C0","side_menu_background_color":"#FAFAFA"}],
                "event_users":[{"event_id":1,"user_id":"u1"}],
                "components":[{"id":17,"event_id":1,"label":"Info","icon":{"uuid":1,"url":""},"component_name":"EventInfoComponent","order":1,"default":true,"visible_in_app":true,"additional_info":"{}","uuid":"c-17"},
                  {"id":18,"event_id":1,"label":"Banner","icon":{"uuid":2,"url":""},"component_name":"BannerComponent","order":2,"default":false,"visible_in_app":false,"additional_info":"{\"display_every_x_times\":2}","uuid":"c-18"}],
                "banners":[{"id":3,"event_id":1,"event_component_id":18,"component_id":18,"order":1,"title":"Sponsor","placement":"popup","redirect_url":"http://127.0.0.1/sponsor-one","image":{"id":9,"file_url":"http://127.0.0.1/a/banner.png","meta":{"content_type":"image/png","height":300,"width":600,"size":1.0}}},
                  {"id":4,"event_id":1,"event_component_id":18,"component_id":18,"order":2,"title":"Partner","placement":"popup","redirect_url":"http://127.0.0.1/sponsor-two","image":{"id":10,"file_url":"http://127.0.0.1/a/banner2.png","meta":{"content_type":"image/png","height":300,"width":600,"size":1.0}}}]}"""
            )
        }

        /**
         * Closes the shared server once, after the last test in the class.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    /**
     * Clears app state after each test, so a later test does not start logged in or with this
     * event open.
     */
    @After
    fun reset() = AppDriver.reset()

    /** The app goes to the background and comes back; the activities it started meanwhile. */
    private fun backAndForth(controller: ActivityController<MainActivity>): List<Intent> {
        // Pausing and stopping sends the app to the background. The two seconds of idle time let
        // main-looper work posted in the background run before the app comes back.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Restart then resume brings the app back to the foreground, and a banner is expected to
        // start at that point.
        controller.restart().resume()
        val started = mutableListOf<Intent>()
        // A banner may start only after work on other threads answers, so the loop idles thirty
        // times and drains started intents each round. generateSequence stops at the first null
        // nextStartedActivity.
        for (i in 0 until 30) {
            AppDriver.idle()
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.forEach { started.add(it) }
        }
        // Other started activities are dropped, so an empty list means this return showed no
        // banner.
        return started.filter { it.component?.className == BannerActivity::class.java.name }
    }

    @Test
    fun bannerOpensEverySecondForeground() {
        val controller = AppDriver.launch()
        AppDriver.logIn(controller, "ann@example.org", "abc123")
        val main = controller.get()
        AppDriver.tapEvent(main, "Banner Days")
        // A stored current event id of 1 marks the event as open, and the extra idle lets the
        // opening settle before the first cycle.
        AppDriver.waitUntil("the event opens") { main.storageRepository.getCurrentEventId() == 1 }
        AppDriver.idle(1000)

        val first = backAndForth(controller)
        // The first return starts exactly one banner, for event 1, and it is the banner with order
        // 1.
        assertEquals(1, first.size)
        assertEquals(1, BannerActivityArgs.fromBundle(first.single().extras!!).eventId)
        assertEquals("http://127.0.0.1/sponsor-one", bannerLink(first.single()))
        // firstOrNull is null only when the filtered list is empty.
        assertNull("no banner on the second return", backAndForth(controller).firstOrNull())
        // The two banners take turns, the first again after the last.
        assertEquals("http://127.0.0.1/sponsor-two", bannerLink(backAndForth(controller).single()))
        // The fourth return shows none, and the fifth wraps back to the first banner.
        assertNull(backAndForth(controller).firstOrNull())
        assertEquals("http://127.0.0.1/sponsor-one", bannerLink(backAndForth(controller).single()))
    }

    /** The banner screen loads the stored banner and makes its image a link; the address its tap opens. */
    private fun bannerLink(intent: Intent): String {
        // setup takes the banner screen through create, start and resume with the collected
        // intent.
        val screen = Robolectric.buildActivity(BannerActivity::class.java, intent).setup()
        val image = screen.get().findViewById<View>(R.id.banner_image_view)
        // The image gets its click listener only once the banner has loaded. Waiting for the
        // listener makes sure the tap opens a link.
        AppDriver.waitUntil("the banner is shown") { image.hasOnClickListeners() }
        AppDriver.tap(image)
        // The screen is torn down before reading, and its shadow still holds the intent the tap
        // started, whose data string is the address.
        screen.pause().stop().destroy()
        return shadowOf(screen.get()).nextStartedActivity.dataString
    }
}
