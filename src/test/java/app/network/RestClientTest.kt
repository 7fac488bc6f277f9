/*
 * Builds the app's dependency graph under Robolectric and takes its preferences, meeting API and
 * auth API from it. All calls go to a StandInServer seeded with one user, one event with access
 * code 1234, the user's membership of that event, and two days. Tests log in through logIn, which
 * stores real tokens and a chosen expiry. A past expiry forces a token refresh before the next
 * call, and a distant one skips it. Tests then check the calls, the stored tokens and the states a
 * screen observer posts. setUp must run before each test, and tearDown closes the server
 * afterwards.
 */
package app.network

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.auth.AuthorizedCredentials
import app.event.domain.EventIdDomainBody
import app.leaderboard.LeaderboardRequestBody
import app.injection.AppComponent
import app.pelravan.GetPelraVanMeetingSemiRideSuggestionDomainBody
import app.network.api.MeetingApi
import app.network.api.RestAuthApi
import app.storage.AppPreferences
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import app.networkstate.NetworkUIModel
import app.networkstate.NotAuthenticated
import app.networkstate.RefreshTokenInvalid
import app.networkstate.ServerUnavailable
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.RestAuthApiManager
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import auth.body.LoginDomainModel
import com.google.firebase.analytics.FirebaseAnalytics
import heartbeat.HeartbeatFactory
import auth.body.LoginWithEmailDomainBody
import com.quaderel.domain.exceptions.RestApiException
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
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
 * The app's REST client, as the graph builds it, against the stand-in server: its interceptors
 * (headers, error mapping, token refresh, in the order the Retrofit provider adds them) and
 * RestApiManager's calls.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestClientTest {

    /**
     * Fresh per test; closed in tearDown, and closed early by tests that need a failing
     * connection.
     */
    private lateinit var server: StandInServer
    /**
     * Must be the graph's own instance, because tokens and access codes written here are the ones
     * the graph's interceptors send.
     */
    private lateinit var preferences: AppPreferences
    private lateinit var api: MeetingApi
    private lateinit var authApi: RestAuthApi

    @Before
    fun setUp() {
        server = StandInServer.start(
            """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
               "events":[{"id":7,"title":"Expo","access_mode_type":"public","access_code_on":true,"access_code":"1234"}],
               "event_users":[{"event_id":7,"user_id":"u1"}],
               "days":[{"id":2,"event_id":7,"only_date":"2026-05-05"},{"id":1,"event_id":7,"only_date":"2026-05-04"}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        // Set before the graph is built so any code reading the device's ANDROID_ID gets a fixed
        // value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        // The providers return loosely typed objects, hence the casts.
        preferences = graph.storageRepositoryProvider.get() as AppPreferences
        api = graph.meetingApiProvider.get() as MeetingApi
        authApi = graph.restAuthApiProvider.get() as RestAuthApi
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in with the seeded credentials and stores both returned tokens and the given expiry.
     */
    private fun logIn(expirationDate: String) {
        val tokens = authApi.loginUserWithEmail("ann@example.org", "pw", true).blockingGet()
        preferences.saveAccessToken(tokens.token)
        preferences.saveRefreshToken(tokens.refreshToken)
        preferences.saveExpirationDate(expirationDate)
    }

    @Test
    fun expiredTokenIsRefreshedOnceForConcurrentCallsThenSent() {
        logIn("2000-01-01T00:00:00+00:00")
        // Kept to prove that the refresh replaced the stored refresh token.
        val oldRefreshToken = preferences.preferences.getString("_preferences_refresh_token", "")

        // Each call subscribes on its own io thread, so all three meet the expired token at about
        // the same time. zip emits only if all three succeed.
        val users = Single.zip(
            api.getCurrentUser().subscribeOn(Schedulers.io()),
            api.getCurrentUser().subscribeOn(Schedulers.io()),
            api.getCurrentUser().subscribeOn(Schedulers.io())
        ) { a, b, c -> listOf(a.id, b.id, c.id) }.blockingGet()

        // The server takes each refresh token once, so a second refresh would have failed.
        assertEquals(listOf("u1", "u1", "u1"), users)
        // A changed refresh token shows that a refresh did happen rather than being skipped.
        assertNotEquals(oldRefreshToken, preferences.preferences.getString("_preferences_refresh_token", ""))
    }

    @Test
    fun invalidRefreshTokenEndsTheSession() {
        logIn("2000-01-01T00:00:00+00:00")
        // The server does not know this refresh token, so the refresh that the past expiry
        // triggers fails.
        preferences.saveRefreshToken("revoked")

        // The refresh failure reaches the caller as a RequestException with the server's
        // invalid_refresh_token code.
        api.getCurrentUser().test().assertError {
            it is RestApiException.RequestException && it.errors[0].code == "invalid_refresh_token"
        }
        // The failed refresh also ends the session: the user is marked unauthorized and the stored
        // access token is gone, so the default "" comes back.
        assertEquals(false, preferences.getIsUserAuthorized())
        assertEquals("", preferences.preferences.getString("_preferences_access_token", ""))
    }

    @Test
    fun restApiManagerCallsReachTheServerAndAreMapped() {
        // An expiry far in the future means no refresh runs before these calls.
        logIn("2100-01-01T00:00:00+00:00")
        val manager = RestApiManager(api)

        val days = manager.attendeeDays(EventIdDomainBody(7)).blockingGet()
        // The seed lists day 2 before day 1, yet the result starts with day 1, so the order
        // returned is not the stored order.
        assertEquals(listOf(1 to "2026-05-04", 2 to "2026-05-05"), days.map { it.id to it.date })
        // Every mapped day carries the requested event id.
        assertEquals(setOf(7), days.map { it.eventId }.toSet())

        assertEquals(true, manager.leaveEvent(7).blockingGet())
        // The true result goes with the server really dropping the membership row for event 7;
        // this is checked straight in its store.
        assertEquals(0, server.store.where("event_users") { it.get("event_id").asInt == 7 }.size)
    }

    @Test
    fun storedAccessCodeOfTheEventIsSent() {
        // No code is stored for event 7 yet, so the call fails. Saving 1234 under event 7 makes
        // the same call pass, which shows the code is taken from preferences per event.
        api.getComponents(7).test().assertError { it is RestApiException.AccessCodeInvalid && it.eventId == 7 }
        preferences.saveAccessCode(7, "1234")
        api.getComponents(7).test().assertNoErrors()
    }

    /** The state a screen's observer of a RestApiManager call posts when the call fails. */
    private fun stateAfter(call: Single<*>, mode: NetworkObserverMode = NetworkObserverMode.ALL): NetworkUIModel? {
        // Only this first NetworkErrorLiveData is read back.
        val errors = NetworkErrorLiveData()
        call.subscribe(object : LiveDataSingleObserver<Any?>(errors, NetworkErrorLiveData(), mode) {
            override fun handleResult(t: Any?) = Unit
        })
        // Idling the main looper runs anything posted to it, so a state posted by the observer is
        // in errors.value. Nothing posted leaves null.
        shadowOf(Looper.getMainLooper()).idle()
        return errors.value
    }

    @Test
    fun expiredSessionAndApiErrorsBecomeTheScreensStates() {
        logIn("2000-01-01T00:00:00+00:00")
        preferences.saveRefreshToken("revoked")
        val manager = RestApiManager(api)

        // The refresh fails, so under ALL mode the observer posts RefreshTokenInvalid.
        assertEquals(RefreshTokenInvalid.INSTANCE, stateAfter(manager.leaveEvent(7)))
        // The session is gone: the next call goes out without a token.
        assertEquals(NotAuthenticated::class.java, stateAfter(manager.deleteNotification(1))?.javaClass)

        server.close()
        // With the server closed the call cannot connect. ALL mode posts ServerUnavailable, while
        // WITHOUT_OFFLINE posts nothing for the same failure and leaves null.
        assertEquals(ServerUnavailable.INSTANCE, stateAfter(manager.leaveEvent(7)))
        assertNull(stateAfter(manager.leaveEvent(7), NetworkObserverMode.WITHOUT_OFFLINE))
    }

    @Test
    fun restAuthApiManagerLogsInAndTakesEachRefreshTokenOnce() {
        // Used directly with the login's refresh token, without the stored tokens or the expiry.
        val auth = RestAuthApiManager(authApi)
        val login = auth.loginUserWithEmail(LoginWithEmailDomainBody("ann@example.org", "pw", true)).blockingGet() as LoginDomainModel
        val renewed = auth.refreshToken(login.refreshToken).blockingGet() as AuthorizedCredentials
        assertNotEquals(login.refreshToken, renewed.refreshToken)

        // The first refresh token was already exchanged above, so reusing it fails with
        // invalid_refresh_token.
        auth.refreshToken(login.refreshToken).test().assertError {
            it is RestApiException.RequestException && it.errors[0].code == "invalid_refresh_token"
        }
    }

    @Test
    fun meetingSuggestionsFallOnTheEventsDaysInItsTimeZone() {
        logIn("2100-01-01T00:00:00+00:00")
        val day = """"agenda_session_day":{"id":1,"only_date":"2026-05-04"}"""
        // Both sessions belong to component 3 of event 7 and are tagged with the same session day.
        server.store.add("business_matching", JsonParser.parseString("""{"id":1,"event_id":7,"component_id":3,"time_start":"2026-05-04T09:00:00Z","time_end":"2026-05-04T09:30:00Z",$day}""").asJsonObject)
        // 22:30 UTC is already the next day in Warsaw.
        server.store.add("business_matching", JsonParser.parseString("""{"id":2,"event_id":7,"component_id":3,"time_start":"2026-05-04T22:30:00Z","time_end":"2026-05-04T23:00:00Z",$day}""").asJsonObject)
        val colors = EventColorsDomainModel("", "", "", "", "", "", "", "")
        // The event spans three days in the Europe/Warsaw zone, and the suggestions are grouped
        // per day in that zone.
        val event = EventDomainModel(7, "Expo", "", DateTime("2026-05-04T08:00:00Z").millis, DateTime("2026-05-06T18:00:00Z").millis, "", "", "",
            false, false, null, null, null, 0.0, 0.0, "public", false, "", "Europe/Warsaw", null, false, null, null, null, null, null, colors)

        val days = RestApiManager(api).getPelraVanMeetingSuggestions(GetPelraVanMeetingSemiRideSuggestionDomainBody(7, 3, "u2", event)).blockingGet()
        // The third day has no session, so it is left out.
        assertEquals(listOf("2026-05-04" to 1, "2026-05-05" to 1), days.map { it.day.date to it.commonTimeSlots.size })
    }

    @Test
    fun leaderBoardsAreRankedByTotals() {
        logIn("2100-01-01T00:00:00+00:00")
        fun add(collection: String, json: String) = server.store.add(collection, JsonParser.parseString(json).asJsonObject)
        // Bo buys twice, 10 + 15 = 25, and Cy once for 30, so Cy ranks first.
        add("nasz_sklep_purchases", """{"event_id":7,"component_id":5,"exhibitor_code":"A1","client_name":"Bo","amount":10.0}""")
        add("nasz_sklep_purchases", """{"event_id":7,"component_id":5,"exhibitor_code":"A1","client_name":"Cy","amount":30.0}""")
        add("nasz_sklep_purchases", """{"event_id":7,"component_id":5,"exhibitor_code":"A1","client_name":"Bo","amount":15.0}""")
        // Red holds u1, the logged-in user, and totals 50 against Blue's 10.
        add("targi_specjal_groups", """{"id":1,"event_id":7,"component_id":6,"group_name":"Blue","company":"X","users":["u2"]}""")
        add("targi_specjal_groups", """{"id":2,"event_id":7,"component_id":6,"group_name":"Red","company":"Y","users":["u1"]}""")
        add("targi_specjal_purchases", """{"group_id":1,"amount":10.0}""")
        add("targi_specjal_purchases", """{"group_id":2,"amount":50.0}""")
        val manager = RestApiManager(api)

        // The shop board puts the highest total first; ids are the places counted from 0.
        val shop = manager.getTelvaRenLeaderBoard(LeaderboardRequestBody(7, 5)).blockingGet()
        assertEquals(listOf(Triple(0, "Cy", 30.0), Triple(1, "Bo", 25.0)), shop.map { Triple(it.id, it.clientName, it.totalAmount) })
        // The fair board follows the server's places and marks the user's own group.
        val fair = manager.getPelbeNorLeaderBoard(LeaderboardRequestBody(7, 6)).blockingGet()
        // Here positions start at 1, and isCurrentUser is true only for the group that holds u1.
        assertEquals(listOf(Triple(1, "Red", true), Triple(2, "Blue", false)), fair.map { Triple(it.position, it.name, it.isCurrentUser) })
    }
}
