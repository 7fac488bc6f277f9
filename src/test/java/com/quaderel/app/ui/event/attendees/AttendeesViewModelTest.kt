package com.quaderel.app.ui.event.attendees

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.google.firebase.analytics.FirebaseAnalytics
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

/**
 * With a plain Application, the test builds the dependency graph itself instead of relying on the
 * app's own setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AttendeesViewModelTest {
    /**
     * This field runs for each test instance, so every test gets a fresh server.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]},
                     {"user_identity_token":"u3","email":"cy@example.org","first_name":"Cy","last_name":"Abel","qrcode":"u3","user_tags":[]}],
           "event_users":[{"event_id":7,"user_id":"u2"},{"event_id":7,"user_id":"u1"},{"event_id":8,"user_id":"u3"}]}"""
    )

    @After
    fun close() {
        server.close()
        // The URL property is cleared so that it does not outlive this server.
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Opening an event's attendees loads the first page from the server and lists the event's members from the database by last name. */
    @Test
    fun eventAttendeesAreLoadedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The event row itself is not stored here, so its joins are not checked against it.
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        // The view model comes from the graph's factory map, so it receives the graph's
        // repositories.
        val viewModel = AppComponent.createViewModelMap(graph).create(AttendeesViewModel::class.java)

        var names = emptyList<String>()
        // The source is set before observing, so the first emission is for event 7.
        viewModel.setAttendeesSource(AttendeesSource.Event(7, null))
        // Each emission replaces names with the last names, in list order.
        viewModel.pagedAttendeesLiveData.observeForever { items -> names = items.map { it.person.lastName } }
        viewModel.loadAttendeesForEvent(7, null)
        val end = System.currentTimeMillis() + 10_000
        while (names.size < 2 && System.currentTimeMillis() < end) {
            // Idling the main looper delivers posted LiveData updates, and the sleep gives
            // background loading time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The list is Lee then Ray even though event_users lists u2 first, which shows the sort by
        // last name. Abel (event 8) is absent, which shows the filter by event.
        assertEquals(listOf("Lee", "Ray"), names)
    }
}
