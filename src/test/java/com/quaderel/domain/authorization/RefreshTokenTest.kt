package com.quaderel.domain.authorization

import android.app.Application
import app.auth.AuthorizedCredentials
import app.auth.LogoutInteractor
import app.network.api.RestAuthApi
import app.reminders.AgendaSessionReminderRepository
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.rest.RestAuthApiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefreshTokenTest {
    /**
     * Holds the single user whose e-mail and password the login below sends.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1"}]}"""
    )

    @After
    fun close() = server.close()

    /** The stored refresh token is swapped at the server for new tokens, which are kept. */
    @Test
    fun theStoredRefreshTokenIsSwappedForNewTokens() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app, null)
        // The path is appended straight to server.url, so that address has to end in a slash for
        // Retrofit to take it as a base URL.
        val api = Retrofit.Builder().baseUrl(server.url + "api/v1/").addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build().create(RestAuthApi::class.java)
        val login = api.loginUserWithEmail("ann@example.org", "pw", true).blockingGet()
        // Only the refresh token is saved, so any access token the test later sees was issued by
        // the refresh.
        preferences.saveRefreshToken(login.refreshToken)
        val auth = RestAuthApiManager(api)
        val logout = LogoutInteractor(IoSchedulerProvider(), auth, preferences, preferences,
            AgendaSessionReminderRepository(app, preferences, preferences, preferences, preferences))

        // The cast fails with a ClassCastException if the use case emits anything other than
        // AuthorizedCredentials.
        val refreshed = RefreshTokenUseCase(IoSchedulerProvider(), preferences, auth, logout).execute().blockingGet() as AuthorizedCredentials

        assertNotEquals(login.refreshToken, refreshed.refreshToken)
        // These keys are read straight from the underlying SharedPreferences, so the checks break
        // if AppPreferences stores its tokens under other names.
        assertEquals(refreshed.refreshToken, preferences.preferences.getString("_preferences_refresh_token", null))
        assertEquals(refreshed.accessToken, preferences.preferences.getString("_preferences_access_token", null))
        assertTrue(preferences.isUserAuthorized)
    }
}
