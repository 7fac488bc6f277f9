/*
 * Logs in, stores the refresh token, and then makes the server demand a required consent. It then
 * submits that consent through SubmitUserConsentsUseCase, which is given a RefreshTokenUseCase
 * built over the same API, preferences and LogoutInteractor. The test checks that the returned
 * credentials' refresh token is the stored one, and that a fresh login with the same credentials
 * goes through. The server starts from a one-user list as each test instance is built and closes
 * after each test.
 */
package com.quaderel.domain.consent.usecase

import android.app.Application
import app.auth.AuthorizedCredentials
import app.auth.LogoutInteractor
import app.domain.body2.AcceptedConsentDomainBody
import app.network.api.RestAuthApi
import app.reminders.AgendaSessionReminderRepository
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.rest.RestAuthApiManager
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.authorization.RefreshTokenUseCase
import consent.ConsentFormDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitUserConsentsTest {
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1"}]}"""
    )

    @After
    fun close() = server.close()

    /** A required consent added after login is given through the use case; the tokens are then refreshed and logging in needs no consent. */
    @Test
    fun givenConsentsAreKeptAndTheTokensRefreshed() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app, null)
        // loggedInRetrofit builds the client from the server's address and these preferences.
        val api = loggedInRetrofit(server.url, preferences).create(RestAuthApi::class.java)
        // This login runs before any consent exists, so it succeeds and yields the refresh token
        // to store.
        preferences.saveRefreshToken(api.loginUserWithEmail("ann@example.org", "pw", null).blockingGet().refreshToken)
        // Adds required consent 7 after the login, so the session now holds one the user has not
        // given.
        server.put("consents", """{"id":7,"required":true,"title":"Terms"}""")
        val auth = RestAuthApiManager(api)
        val refresh = RefreshTokenUseCase(IoSchedulerProvider(), preferences, auth,
            LogoutInteractor(IoSchedulerProvider(), auth, preferences, preferences, AgendaSessionReminderRepository(app, preferences, preferences, preferences, preferences)))

        // The accepted body refers to consent 7, the one put on the server above.
        val tokens = SubmitUserConsentsUseCase(auth, refresh, IoSchedulerProvider())
            .execute(ConsentFormDomainModel(listOf(AcceptedConsentDomainBody(7, 1, true)))).blockingGet() as AuthorizedCredentials

        assertEquals(tokens.refreshToken, preferences.preferences.getString("_preferences_refresh_token", null))
        // blockingGet throws if the login is refused, so reaching the end of the test shows that
        // the given consent no longer blocks logging in.
        api.loginUserWithEmail("ann@example.org", "pw", null).blockingGet()
    }
}
