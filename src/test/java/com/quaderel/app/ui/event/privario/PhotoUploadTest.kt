package com.quaderel.app.ui.event.privario

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.navigation.privario.PhotoUploadError
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

/** A photo taken for the photo booth is uploaded as an attachment and added to the component's wall. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoUploadTest {
    /**
     * Declared as a field, so each test instance starts its own server. photo_booth starts empty,
     * so the later count sees only the upload.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "photo_booth":[]}"""
    )

    @After
    fun close() {
        server.close()
        // Cleared so that a later test does not find this server's value under that property.
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun photoIsUploadedAndAddedToTheWall() {
        val app = RuntimeEnvironment.getApplication()
        // A fixed ANDROID_ID gives the app a device id to read.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        val viewModel = AppComponent.createViewModelMap(graph).create(PrivaRioViewModel::class.java)
        viewModel.setPrivaRioParameters(ComponentDomainModel(4, 7, "c4", "PrivaRioComponent", 1, false, true, "Photos", ComponentIconDomainModel(1, "icon"), null))

        // Any state ends the wait, so a failure state stops it too and is caught by the assertion
        // below.
        var state: Any? = null
        viewModel.stateLiveData.observeForever { state = it }
        viewModel.addPhoto(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888))
        val end = System.currentTimeMillis() + 10_000
        while (state == null && System.currentTimeMillis() < end) {
            // Idling the main looper runs posted work and LiveData deliveries; the sleep leaves
            // time for work on other threads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("state: $state", state != null && state !is PhotoUploadError)
        // An always-true filter takes every row.
        val photos = server.store.where("photo_booth") { true }
        assertEquals(1, photos.size)
        assertEquals("u1", photos[0].get("user_id").asString)
    }
}
