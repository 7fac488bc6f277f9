package com.quaderel.app.ui.event.booking

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.agenda2.CalendarDay
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.navigation.booking.EventContext
import app.storage.AppPreferences
import booking.BookingFilterDomainModel
import booking.BookingPlaceDomainModel
import booking.BookingReservationDomainModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
import org.junit.After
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
class BookingViewModelTest {
    /**
     * Created when JUnit constructs the test instance, and JUnit makes a new instance for each
     * test, so each test gets its own server.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "booking_sessions_orders":[{"id":3,"event_id":1,"event_component_id":5,"owner_id":"u1","booking_session_id":40,"status":"accepted"}]}"""
    )

    @After
    fun close() {
        server.close()
        // Clearing the property keeps a later test from reading this closed server's address.
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Cancelling a reservation on the booking screen tells the screen, once the server has cancelled it. */
    @Test
    fun cancelledReservationIsReported() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the secure ANDROID_ID setting a value before the graph is built.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // Assigns the logger's Firebase instance directly, before the graph is built.
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        // Points the logged-in Retrofit client at this server, using the preferences the graph
        // provides.
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        val viewModel = AppComponent.createViewModelMap(graph).create(BookingViewModel::class.java)
        // Component id 5 in event 1 matches the order's event_component_id and event_id.
        viewModel.setup(ComponentDomainModel(5, 1, "c5", "BookingComponent", 1, false, true, "Rooms", ComponentIconDomainModel(1, ""), null), true)

        var state: Any? = null
        viewModel.stateLiveData.observeForever { state = it }
        // Reservation id 3 and session 40 match the order stored on the server.
        viewModel.cancelReservation(BookingReservationDomainModel(3, 5, 40, 0L, 1L, CalendarDay(1, "2026-12-14"),
            BookingPlaceDomainModel(1, "A", "101"), BookingFilterDomainModel(2, "Rooms"), BookingReservationStatusDomainModel.Accepted))
        // The server answers on another thread, so the loop idles the main looper every 20 ms
        // until the observer records a state or ten seconds pass. On a timeout state stays null
        // and assertSame fails.
        val end = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // assertSame checks identity, so the state must be the EventContext singleton itself.
        assertSame(EventContext.INSTANCE, state)
    }
}
