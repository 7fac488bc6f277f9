/*
 * Checks that VenuesViewModel, built from the app's own dependency graph under Robolectric, turns
 * the server's venue categories into pairs of category id and count. Each test instance starts its
 * own StandInServer from the JSON in its field, and close shuts it afterwards. The test wires
 * analytics, the logged-in Retrofit and the database by hand, observes the LiveData, and calls
 * setup with a venue component. It then pumps the main looper until three items arrive or ten
 * seconds pass.
 */
package com.quaderel.app.ui.event.venues

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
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
class VenuesViewModelTest {
    /**
     * A field, so every test instance gets a fresh server serving one user and two venue
     * categories of event 7.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "venues":[
             {"id":1,"event_id":7,"component_id":3,"event_component_id":3,"name":"Hotels","order":1,"venues":[
               {"id":10,"venue_category_id":1,"name":"Grand","website_url":"","address":"A","lat":"52.2","lon":"21.0","description":""},
               {"id":11,"venue_category_id":1,"name":"Park","website_url":"","address":"B","lat":"52.3","lon":"21.1","description":""}]},
             {"id":2,"event_id":7,"component_id":3,"event_component_id":3,"name":"Food","order":2,"venues":[
               {"id":12,"venue_category_id":2,"name":"Bistro","website_url":"","address":"C","lat":"52.1","lon":"21.2","description":""}]}]}"""
    )

    @After
    fun close() {
        server.close()
        // Clearing the URL property keeps the next test's setup from picking up this server's
        // address.
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Opening a venues component loads its venues and lists the categories with counts, after a "show all" entry counting every venue. */
    @Test
    fun venueCategoriesAreLoadedWithCounts() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        // Points the logged-in Retrofit at this server, using the graph's preferences as its
        // storage.
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The event and its components are not stored here, so rows are not checked against them.
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        val viewModel = AppComponent.createViewModelMap(graph).create(VenuesViewModel::class.java)

        var counts = emptyList<Pair<Int, Int>>()
        // Each emission replaces counts with the category id and count of every item; the loop
        // below polls it.
        viewModel.venueCategoriesLiveData.observeForever { items -> counts = items.map { it.category.categoryId to it.count } }
        viewModel.setup(ComponentDomainModel(3, 7, "u3", "VenueComponent", 1, false, true, "Venues", ComponentIconDomainModel(1, "icon"), null))
        val end = System.currentTimeMillis() + 10_000
        // Idling the main looper lets queued work reach the observer; the 20 ms sleep gives other
        // work time between checks, and the deadline ends the loop after ten seconds.
        while (counts.size < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // First the show-all entry, id -1, counting all three venues; then category 1 with Grand
        // and Park, and category 2 with Bistro.
        assertEquals(listOf(-1 to 3, 1 to 2, 2 to 1), counts)
    }
}
