/*
 * Runs NotificationsViewModel against a StandInServer that holds one user and two notifications,
 * with the view model built through AppComponent's view-model map. The test observes
 * pagedNotificationsLiveData, loads the first page, then applies type filters and reads the list
 * again. waitFor pumps the main looper between checks so that posted LiveData updates arrive. The
 * server is closed after each test, and its URL system property is cleared.
 */
package com.quaderel.app.ui.global.notifications

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.storage.AppPreferences
import com.quaderel.app.model.filter.FilterItem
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationsViewModelTest {
    /**
     * The server is started when the class is constructed, and JUnit makes a new instance for each
     * test method.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "notifications":[
             {"id":1,"owner_id":"u1","notify_type":"friends","notify_subtype":"request","dl":"app://friends","title":"Bob","message":"Wants to be friends","created_at":"2026-05-01T10:00:00+00:00"},
             {"id":2,"owner_id":"u1","notify_type":"event","notify_subtype":"reminder","dl":"app://event","title":"Soon","message":"Starts soon","created_at":"2026-05-02T10:00:00+00:00"}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Polls value() and idles the main looper every 20 ms until done holds or ten seconds pass. It
     * then returns the latest value, so a timeout shows up in the caller's assertion rather than
     * as an exception here.
     */
    private fun <T> waitFor(value: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (!done(value()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }

    /** The first page is loaded into the list, newest first; checked type filters narrow it. */
    @Test
    fun notificationsAreListedAndFilteredByType() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        val viewModel = AppComponent.createViewModelMap(graph).create(NotificationsViewModel::class.java)

        var titles = emptyList<String>()
        viewModel.pagedNotificationsLiveData.observeForever { items -> titles = items.map { it.title } }
        viewModel.loadNotificationPage(null)
        // Notification 2 was created on the 2nd and notification 1 on the 1st, so newest first
        // gives "Soon", then "Bob".
        assertEquals(listOf("Soon", "Bob"), waitFor({ titles }) { it.size == 2 })

        // Only "EVENT" is checked. The server's notify_type is "event", so the expected result
        // shows the type match is expected to ignore case.
        viewModel.filterNotifications(listOf(FilterItem("EVENT", "Event", "#000000", true), FilterItem("friends", "Friends", "#000000", false)))
        var filtered = emptyList<String>()
        viewModel.pagedNotificationsLiveData.observeForever { items -> filtered = items.map { it.title } }
        assertEquals(listOf("Soon"), waitFor({ filtered }) { it.isNotEmpty() })
        // With a checked filter applied, the filter state reports its indicator as on.
        assertEquals(true, viewModel.filtersStateLiveData.value?.withFiltersIndicator)
    }
}
