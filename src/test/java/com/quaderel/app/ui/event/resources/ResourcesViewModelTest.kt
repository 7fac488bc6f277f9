package com.quaderel.app.ui.event.resources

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
class ResourcesViewModelTest {
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "www_resources":[{"id":1,"event_id":7,"component_id":4,"event_component_id":4,"name":"Guides","order":1,"created_at":"2026-01-01","updated_at":"2026-01-01",
             "www_resources_items":[{"id":20,"title":"Map","www_resources_category_id":1,"order":1,"resource_type":"html","html":"<p>Hall A</p>","css":"p{}","created_at":"2026-01-01","updated_at":"2026-01-01"}]}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** Opening a web resources component loads its categories from the server and shows them with their resources. */
    @Test
    fun resourceCategoriesAreLoadedAndShown() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The event and its components are not stored here, so rows are not checked against them.
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        val viewModel = AppComponent.createViewModelMap(graph).create(ResourcesViewModel::class.java)

        viewModel.observeResources(4)
        viewModel.loadResources(ComponentDomainModel(4, 7, "u4", "WwwResourcesComponent", 1, false, true, "Resources", ComponentIconDomainModel(1, "icon"), null))
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.cyteZaLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val category = viewModel.cyteZaLiveData.value!!.single()
        assertEquals("Guides", category.name)
        assertEquals("Map", category.resources.single().title)
    }
}
