/*
 * Each test starts a fresh server seeded with one user, Ann (u1, password "abc123"), and one
 * required terms consent (id 7, version 3) that she has already answered. It then builds a new app
 * graph on the Robolectric application and drives interactors or view models made from that graph.
 * Results are checked two ways: in the stored preferences, and with raw OkHttp requests to
 * api/v1/current_user that carry the stored token. setUp fills server, graph and preferences
 * before any test runs, and tearDown closes the server. Nothing a test changes, such as a new
 * password or a new account, carries over to the next test.
 */
package com.quaderel.app.ui.global.authorize

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.analytics.events.AnalyticsEventLogger
import app.domain.body2.AcceptedConsentDomainBody
import com.quaderel.app.ui.global.authorize.gdpr.GdprViewModel
import com.quaderel.app.ui.global.settings.editprofile.EditProfileViewModel
import app.editprofile2.UpdateSuccess
import app.auth.LogoutInteractor
import app.authorize.listeners.AuthForgotAction
import app.injection.AppComponent
import app.navigation.authorize.NoOpActionFive
import app.navigation.authorize.NoOpActionSix
import app.network.api.RestAuthApi
import app.networkstate.LoadingFinished
import app.storage.AppPreferences
import authorization.state.Completed
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordViewModel
import com.quaderel.app.ui.global.authorize.login.LoginViewModel
import com.quaderel.app.ui.global.settings.password.ChangePasswordViewModel
import com.quaderel.app.ui.global.profile.myprofile.MyProfileViewModel
import io.reactivex.Observable
import com.google.firebase.analytics.FirebaseAnalytics
import heartbeat.HeartbeatFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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

/** Account jobs through the classes the app's graph builds, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {

    private lateinit var server: StandInServer
    private lateinit var graph: AppComponent
    private lateinit var preferences: AppPreferences

    @Before
    fun setUp() {
        // The answer row ties u1 to consent 7. The version number 3 given here is the one the
        // registration test expects to see in its submitted form.
        server = StandInServer.start(
            """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"abc123","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],""" +
                """"consents":[{"id":7,"consent_type":"terms","required":true,"version_number":3,"display_type":"checkbox","display_config":{"text":"I agree","placeholders":[]}}],""" +
                """"consent_answers":[{"user_id":"u1","consent_id":7}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        // Gives the device a fixed ANDROID_ID of "device", so code that reads it finds a value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        // Sets the logger's analytics instance before the graph is built, so anything that logs
        // while the graph is created has one to use.
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // WorkManager's instance outlives a test's application.
        try {
            // The executor runs each task at once on the calling thread, so queued work finishes
            // synchronously. Any initialize call after the first throws IllegalStateException,
            // which the empty catch ignores.
            WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        } catch (alreadyInitialized: IllegalStateException) {
        }
        graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        // The cast to AppPreferences lets tests read raw keys such as "_preferences_access_token"
        // straight from its SharedPreferences.
        preferences = graph.storageRepositoryProvider.get() as AppPreferences
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in straight through RestAuthApi rather than a view model. It stores the token, an
     * expiry far ahead and the authorized flag, then returns the token so the test can probe the
     * server with it. If the login call fails, blockingGet throws and the test fails there.
     */
    private fun logIn(password: String = "abc123"): String {
        val token = (graph.restAuthApiProvider.get() as RestAuthApi).loginUserWithEmail("ann@example.org", password, true).blockingGet().token
        preferences.saveAccessToken(token)
        preferences.saveExpirationDate("2100-01-01T00:00:00+00:00")
        preferences.saveUserAuthorization(true)
        return token
    }

    /** A logged-in user's logout ends the token on the server, then drops the stored session. */
    @Test
    fun logoutEndsTheSessionOnTheServerThenClearsIt() {
        // The token is kept here because logout clears it from preferences, and the probe below
        // still needs it.
        val token = logIn()

        (graph.logoutInteractorProvider.get() as LogoutInteractor).logout().blockingGet()

        assertFalse(preferences.getIsUserAuthorized())
        assertNull(preferences.preferences.getString("_preferences_access_token", null))
        val probe = Request.Builder().url(server.url + "api/v1/current_user").header("Authorization", "Bearer $token").build()
        // A 401 for the old token shows the server ended the session, not just the app. The tests
        // that stay logged in expect 200 instead.
        assertEquals(401, OkHttpClient().newCall(probe).execute().use { it.code })
    }

    /** The forgot-password screen's request reaches the server and the screen is told it was sent. */
    @Test
    fun forgotPasswordSendsTheReminder() {
        // The map's create builds the view model with the graph's dependencies, so its requests go
        // to this test's server.
        val viewModel = AppComponent.createViewModelMap(graph).create(ForgotPasswordViewModel::class.java)
        viewModel.remindPassword("ann@example.org")
        // Polls for up to 500 rounds: idle the main looper so posted results land, then sleep 10
        // ms, about 5 s in all. If time runs out the loop just ends, and the assertion below
        // reports the failure.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.statusLiveData.value != null) break
            Thread.sleep(10)
        }
        assertSame(AuthForgotAction.INSTANCE, viewModel.statusLiveData.value)
    }

    /** On the login form a short password makes the credentials invalid, unless the magic link is chosen. */
    @Test
    fun magicLinkLoginNeedsNoValidPassword() {
        val viewModel = AppComponent.createViewModelMap(graph).create(LoginViewModel::class.java)
        // The e-mail is well formed but the password "ab" is short, so only the password can make
        // these credentials invalid.
        viewModel.observeLoginCredentials(Observable.just("ann@example.org"), Observable.just("ab"))
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(NoOpActionSix.INSTANCE, viewModel.validationLiveData.value)

        viewModel.swapMagicLinkMode()
        shadowOf(Looper.getMainLooper()).idle()
        // After the swap, the same two inputs give NoOpActionFive instead of NoOpActionSix.
        assertSame(NoOpActionFive.INSTANCE, viewModel.validationLiveData.value)
    }

    /** In the settings a valid new password, entered twice, replaces the old one for the next login. */
    @Test
    fun changedPasswordIsTheOneTheNextLoginTakes() {
        logIn()
        val viewModel = AppComponent.createViewModelMap(graph).create(ChangePasswordViewModel::class.java)
        // The old password, the new one and its confirmation; "jan123" is entered twice and
        // matches.
        viewModel.observeCredentials(Observable.just("abc123"), Observable.just("jan123"), Observable.just("jan123"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.credentialsValidationLiveData.value!!)

        viewModel.changePassword("abc123", "jan123", "jan123")
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            // LoadingFinished is awaited without checking whether the change succeeded. The login
            // below is the test's real check.
            if (viewModel.loadingScreenLiveData.value is LoadingFinished) break
            Thread.sleep(10)
        }
        // This passes only if the server now accepts "jan123"; a failed login throws from
        // blockingGet.
        logIn("jan123")
    }

    /** My profile shows the logged-in user as the server has them. */
    @Test
    fun myProfileShowsTheLoggedInUser() {
        logIn()
        val viewModel = AppComponent.createViewModelMap(graph).create(MyProfileViewModel::class.java)
        viewModel.getCurrentlyLoggedInUser()
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.userLiveData.value != null) break
            Thread.sleep(10)
        }
        // The name is built from the loaded user's firstName and lastName, which the server seeded
        // as "Ann" and "Lee".
        assertEquals("Ann Lee", viewModel.userLiveData.value!!.let { it.firstName + " " + it.lastName })
    }

    /** An e-mail login completes the login screen and keeps the server's session and user. */
    @Test
    fun emailLoginCompletesTheScreenAndKeepsTheSession() {
        val viewModel = AppComponent.createViewModelMap(graph).create(AuthorizationViewModel::class.java)
        viewModel.loginWithEmail("ann@example.org", "abc123")
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            // The loaded user is kept just after the result passes on.
            if (viewModel.stateLiveData.value != null && preferences.getCurrentLoggedInUserId() != null) break
            Thread.sleep(10)
        }
        assertSame(Completed.INSTANCE, viewModel.stateLiveData.value)
        assertTrue(preferences.getIsUserAuthorized())
        assertEquals("u1", preferences.getCurrentLoggedInUserId())
        // The token read here is the one the view model stored, not one taken from logIn.
        val probe = Request.Builder().url(server.url + "api/v1/current_user").header("Authorization", "Bearer " + preferences.preferences.getString("_preferences_access_token", null)).build()
        assertEquals(200, OkHttpClient().newCall(probe).execute().use { it.code })
    }

    /** A sign-up passes the consents form: the system consent comes as a field, and once ticked the account is made with it. */
    @Test
    fun registrationThroughTheConsentsFormCreatesTheAccount() {
        val factory = AppComponent.createViewModelMap(graph)
        // A minimal owner that is already RESUMED, so LiveData observers that gdpr registers with
        // it are active at once.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle(): Lifecycle = registry
        }
        val gdpr = factory.create(GdprViewModel::class.java)
        gdpr.init(owner)
        // Waits until the consents have come back from the server.
        idleUntil { gdpr.consentsLiveData.value != null }
        // The pair marks consent "7" as "true", that is, ticked.
        gdpr.observeFields(listOf(Observable.just("7" to "true")))
        shadowOf(Looper.getMainLooper()).idle()
        gdpr.submit()
        shadowOf(Looper.getMainLooper()).idle()
        val form = gdpr.stateLiveData.value!!.domainBody
        // The form must hold exactly one consent: id 7, seeded version 3, accepted.
        assertEquals(listOf(AcceptedConsentDomainBody(7, 3, true)), form.consents)

        val authorization = factory.create(AuthorizationViewModel::class.java)
        // Registers Bo with the consents form built above, so the account is made together with
        // the accepted consent.
        authorization.register("Bo", "Kim", "bo@example.org", "bo12345", null, form)
        idleUntil { authorization.stateLiveData.value != null }
        assertSame(Completed.INSTANCE, authorization.stateLiveData.value)
        val probe = Request.Builder().url(server.url + "api/v1/current_user").header("Authorization", "Bearer " + preferences.preferences.getString("_preferences_access_token", null)).build()
        assertEquals(200, OkHttpClient().newCall(probe).execute().use { it.code })
    }

    /**
     * Holds the same bounded polling as the inline loops: at most 500 idle-and-sleep rounds,
     * ending quietly when time runs out.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(10)
        }
    }

    /** The edit-profile form saves the changed user on the server and reports the update done. */
    @Test
    fun editedProfileIsSavedOnTheServer() {
        val factory = AppComponent.createViewModelMap(graph)
        // Logs in through the view model and waits for the stored user id, the same sign the
        // e-mail login test waits on.
        factory.create(AuthorizationViewModel::class.java).loginWithEmail("ann@example.org", "abc123")
        idleUntil { preferences.getCurrentLoggedInUserId() != null }
        val editProfile = factory.create(EditProfileViewModel::class.java)
        editProfile.getCurrentUserData()
        idleUntil { editProfile.userLiveData.value != null }

        // Sends a copy of the loaded user with only firstName changed, together with an empty
        // list.
        editProfile.updateProfile(editProfile.userLiveData.value!!.copy(firstName = "Anna"), emptyList())
        idleUntil { editProfile.stateLiveData.value != null }
        assertSame(UpdateSuccess.INSTANCE, editProfile.stateLiveData.value)
        val token = preferences.preferences.getString("_preferences_access_token", null)
        val probe = Request.Builder().url(server.url + "api/v1/current_user").header("Authorization", "Bearer $token").build()
        // Reads the raw JSON of current_user and looks for the new first_name, so the check relies
        // on the server's stored data and not on the app's cached copy.
        assertTrue(OkHttpClient().newCall(probe).execute().use { it.body!!.string() }.contains("\"first_name\":\"Anna\""))
    }
}
