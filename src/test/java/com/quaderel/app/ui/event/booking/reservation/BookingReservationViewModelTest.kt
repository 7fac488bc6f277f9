package com.quaderel.app.ui.event.booking.reservation

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.booking.reservation.ReservationCreated
import app.event.model.ComponentIconDb
import app.injection.AppComponent
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingReservationViewModelTest {
    /**
     * The JSON calls slot while the instance is constructed, so each test gets a server holding
     * sessions 40 and 41.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "events":[{"id":1,"title":"Expo","timezone":"UTC"}],
           "booking_slots":[${slot(40, "09:00", 3, "101")},${slot(41, "10:00", 4, "102")}]}"""
    )

    /**
     * Builds one thirty-minute slot. For example, slot(41, "10:00", 4, "102") gives times starting
     * at 10:00:00 and ending at 10:30:00 in room 102 with room id 4. Every slot gets place name
     * Hall A and filter 2.
     */
    private fun slot(session: Int, start: String, roomId: Int, room: String) =
        """{"event_id":1,"event_component_id":5,"booking_session_id":$session,"day":{"id":1,"only_date":"2026-12-20"},
            "time_start":"2026-12-20T$start:00+00:00","time_end":"2026-12-20T$start:30+00:00",
            "place":{"name":"Hall A","room":{"id":$roomId,"name":"$room"}},"filters":[{"id":2,"name":"Cardiology"}]}"""

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Polls up to ten seconds and returns without error on timeout, so the assertions that follow
     * report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * A reservation of the chosen day, discipline, building, room and time is created as the
     * server answers it (pending, in the chosen room); the same slot again is told apart as taken.
     */
    @Test
    fun chosenSlotIsReservedOnceThenReportedTaken() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val preferences = graph.storageRepositoryProvider.get() as AppPreferences
        loggedInRetrofit(server.url, preferences)
        // Stores UTC as the current event's time zone under this key in the default-named shared
        // preferences, matching the event row.
        app.getSharedPreferences("", 0).edit().putString("_preferences_current_event_timezone", "UTC").commit()
        // The event and its component are stored, as opening the event from the dashboard does.
        val db = graph.roomDBProvider.get() as RoomDB
        // Room rejects queries on the main thread unless they are allowed, so the inserts run on a
        // separate thread. join waits for them before the view model is built.
        Thread {
            db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
                null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
            db.componentDao().insertNewEntities(listOf(ComponentDB(5, 1, "C5", "BookingComponent", 5, false, true, "u5", ComponentIconDb(1, "icon"), "{}")))
        }.apply { start(); join() }
        val viewModel = AppComponent.createViewModelMap(graph).create(BookingReservationViewModel::class.java)
        var state: Any? = null
        viewModel.stateLiveData.observeForever { state = it }
        // The empty observers keep each LiveData active, so its value is computed and can be read
        // by the assertions.
        viewModel.daysLiveData.observeForever { }
        viewModel.filtersLiveData.observeForever { }
        viewModel.distinctBuildingsLiveData.observeForever { }
        viewModel.roomsLiveData.observeForever { }
        viewModel.timeSlotsLiveData.observeForever { }
        viewModel.setup(ComponentDomainModel(5, 1, "c5", "BookingComponent", 1, false, true, "Rooms", ComponentIconDomainModel(1, ""), null))
        // Filters arrive from the server, and the selections below need them loaded.
        waitFor { viewModel.filtersLiveData.value?.isNotEmpty() == true }

        // Position 0 picks the only filter, then the only building, so both rooms remain.
        viewModel.selectFilterOnPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.selectBuildingOnPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // The rooms appear in slot order.
        assertEquals(listOf("101", "102"), viewModel.roomsLiveData.value!!.map { it.roomName })
        // Position 1 picks room 102, which leaves a single time slot, session 41.
        viewModel.selectRoomOnPosition(1)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.selectTimeSlotOnPosition(0)
        viewModel.makeAReservation("+48600100200")
        waitFor { state != null }
        val reservation = (state as ReservationCreated).reservation
        assertEquals(BookingReservationStatusDomainModel.Pending, reservation.status)
        // Session 41 shows the chosen room's slot was reserved, not the first slot on the server.
        assertEquals(41, reservation.bookingSessionId)
        assertEquals("102", reservation.place.roomName)

        // Resetting to null makes the wait below see the second answer rather than the first.
        state = null
        viewModel.makeAReservation("+48600100200")
        waitFor { state != null }
        // AlreadyReserved is compared by identity, so it must be that single object.
        assertSame(AlreadyReserved, state)
    }
}
