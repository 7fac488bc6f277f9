package com.quaderel.app.links

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.Navigation
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.viamedica.R
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.util.concurrent.Executors
import com.google.gson.JsonParser
import java.io.File
import app.injection.AppComponent
import heartbeat.HeartbeatFactory
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag
import com.quaderel.data.storage.events.EventsStorageImpl
import app.event.domain.LoadEventDomainBody
import app.event.domain.EventIdDomainBody
import app.network.api.RestAuthApi
import app.storage.AppPreferences
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Links that start the app, or reach it while it runs, open their screen. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(startData())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }

        /** The start data, with the agenda's settings (its view and its session-rating questions). */
        private fun startData(): String {
            val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
            data.getAsJsonArray("components").map { it.asJsonObject }.filter { it["component_name"].asString == "AgendaComponent" }
                .forEach { it.addProperty("additional_info", """{"default_agenda":true,"agenda_view_type":0,"ratings_session":[]}""") }
        data.add("notifications", JsonParser.parseString("""[
            {"id":5,"owner_id":"u-anna","notify_type":"event","notify_subtype":"unknown","dl":"event/1","title":"Session moved","message":"Now in room B","created_at":"2027-03-01T10:00:00+00:00"}]"""))
            return data.toString()
        }
    }

    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** The screen shown once [expected] is reached, or after a few seconds. */
    private fun destinationAfter(activity: MainActivity, expected: Int): Int? {
        val controller = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        for (attempt in 0 until 60) {
            ShadowLooper.idleMainLooper()
            if (controller.currentDestination?.id == expected) break
            Thread.sleep(100)
        }
        return controller.currentDestination?.id
    }

    /** The app started by [link], past the first launch's onboarding. */
    private fun start(link: String): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        logIn(app)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link), app, MainActivity::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val onboarding = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        return controller
    }

    /** Anna, a member of event 1, has logged in and opened the event on this device before. */
    private fun logIn(app: android.app.Application) {
        val auth = Retrofit.Builder().baseUrl(server.url + "api/v1/").addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RestAuthApi::class.java)
        val preferences = AppPreferences(app, null)
        val tokens = auth.loginUserWithEmail("anna@example.com", "anna123", true).blockingGet()
        preferences.saveAccessToken(tokens.token)
        preferences.saveRefreshToken(tokens.refreshToken)
        preferences.saveExpirationDate("2100-01-01T00:00:00+00:00")
        preferences.saveUserAuthorization(true)
        preferences.setCurrentLoggedInUserId("u-anna")
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val storage = graph.eventsRepositoryProvider.get() as EventsStorageImpl
        Executors.newSingleThreadExecutor().submit { storage.loadEventWithComponents(LoadEventDomainBody(1, true)).blockingGet() }.get()
    }

    /** A notification's link that starts the app opens the notification. */
    @Test
    fun coldStartLinkOpensTheNotification() {
        val activity = start("https://conference-portal.example/app/notifications/5").get()
        assertEquals(R.id.notificationDetailsFragment, destinationAfter(activity, R.id.notificationDetailsFragment))
    }

    /** A link to an event the server does not have, or to no screen, leaves the app on the dashboard. */
    @Test
    fun wrongLinksStayOnTheDashboard() {
        val controller = start("https://conference-portal.example/app/999/exhibitor_component/16")
        assertEquals(R.id.dashboardFragment, destinationAfter(controller.get(), -1))
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertFalse(started.toString(), started.any { it.endsWith("JoinEventActivity") })
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://conference-portal.example/app/nowhere/1")))
        assertEquals(R.id.dashboardFragment, destinationAfter(controller.get(), -1))
    }
}
