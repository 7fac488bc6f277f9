package com.quaderel.app.links

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.provider.Settings
import androidx.navigation.Navigation
import app.event.domain.LoadEventDomainBody
import app.injection.AppComponent
import app.network.api.RestAuthApi
import app.storage.AppPreferences
import com.google.gson.JsonParser
import com.quaderel.app.ui.main.MainActivity
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.viamedica.R
import heartbeat.HeartbeatFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import java.io.File
import java.util.concurrent.Executors

/** The app as Anna uses it: a member of event 1 who has logged in and opened the event on this device before. */
internal object LinkTestApp {

    /** The start data, with the agenda's settings and a notification for Anna. */
    fun startData(): String {
        val data = JsonParser.parseString(File("stubs/server/start-data.json").readText()).asJsonObject
        data.getAsJsonArray("components").map { it.asJsonObject }.filter { it["component_name"].asString == "AgendaComponent" }
            .forEach { it.addProperty("additional_info", """{"default_agenda":true,"agenda_view_type":0,"ratings_session":[]}""") }
        data.add("notifications", JsonParser.parseString("""[
            {"id":5,"owner_id":"u-anna","notify_type":"event","notify_subtype":"unknown","dl":"event/1","title":"Session moved","message":"Now in room B","created_at":"2027-03-01T10:00:00+00:00"}]"""))
        return data.toString()
    }

    fun logIn(server: StandInServer, app: Application) {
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

    /** The app started by [intent], past the first launch's onboarding. */
    fun start(server: StandInServer, intent: Intent): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        logIn(server, app)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        ShadowLooper.idleMainLooper()
        val onboarding = shadowOf(controller.get()).nextStartedActivityForResult
        shadowOf(controller.get()).receiveResult(onboarding.intent, Activity.RESULT_OK, null)
        // The app then opens the intent that started it, once the onboarding is stored as done.
        for (wait in 0 until 10) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        return controller
    }

    /** The screen shown once [expected] is reached, or after [tries] tenths of a second. */
    fun destinationAfter(activity: MainActivity, expected: Int, tries: Int = 200): Int? {
        val controller = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        for (attempt in 0 until tries) {
            ShadowLooper.idleMainLooper()
            if (controller.currentDestination?.id == expected) break
            Thread.sleep(100)
        }
        return controller.currentDestination?.id
    }
}
