/*
 * Each test calls login, which builds the app's network graph by hand and subscribes a
 * LiveDataSingleObserver to LoginUserWithEmailUseCase. It then blocks on a latch until the
 * observer reports a result or an error, and idles the main looper. The success test checks the
 * tokens written to shared preferences. The failure test checks the message left in the errors
 * LiveData. Teardown closes the server and clears the system property named by
 * StandInServer.URL_PROPERTY, so no address outlives the test.
 */
package com.quaderel.domain.authorization.login

import android.app.Application
import android.os.Looper
import app.di.RetrofitProvider
import app.di.TokenInterceptorProvider
import app.injection.AppComponent
import app.network.ApiErrorInterceptor
import app.network.api.RestAuthApi
import app.network.headers.HeaderInterceptor
import app.networkstate.ErrorMessage
import app.networkstate.LiveDataSingleObserver
import app.networkstate.NetworkErrorLiveData
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import appcontext.ContextProvider
import auth.body.LoginDomainModel
import auth.body.LoginWithEmailDomainBody
import com.quaderel.data.rest.RestAuthApiManager
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import heartbeat.HeartbeatFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

/**
 * E-mail login through LoginUserWithEmailUseCase, RestAuthApiManager and the REST client the graph's
 * providers build, against the stand-in server; the result goes to a LiveDataSingleObserver as the
 * login screen's view model hands it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginWithEmailTest {

    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u-ola","email":"ola@example.com","password":"tajne-7","first_name":"Ola","last_name":"Nowak"}]}"""
    )
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app, null)
    /**
     * The tests read this LiveData after each login; loading is only handed to the observer.
     */
    private val errors = NetworkErrorLiveData()
    private val loading = NetworkErrorLiveData()

    @After
    fun tearDown() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /**
     * Returns the logged-in model, or null when the observer's error hook ran instead of
     * handleResult.
     */
    private fun login(password: String): LoginDomainModel? {
        // A fresh graph is built for each call; only its network module and its providers are used
        // below.
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val module = graph.networkModule
        val prefs = Provider { preferences }
        // Requests carry the device id "device" and the app id that the graph provides.
        val headers = Provider { HeaderInterceptor(preferences, DeviceIdRestModel("device"), graph.appIdProvider.get() as AppIdRestModel) }
        val errorMapper = Provider { ApiErrorInterceptor(ContextProvider(app)) }
        // The token interceptor gets the same header and error-mapping providers as the Retrofit
        // provider below.
        val tokens = TokenInterceptorProvider(module, prefs, graph.okHttpClientBuilderProvider, graph.gsonProvider,
            graph.httpLoggingInterceptorProvider, headers, errorMapper, graph.stethoInterceptorProvider)
        val retrofit = RetrofitProvider(module, graph.okHttpClientBuilderProvider, graph.gsonProvider, graph.httpLoggingInterceptorProvider,
            headers, errorMapper, graph.stethoInterceptorProvider, tokens).get() as Retrofit
        val useCase = LoginUserWithEmailUseCase(RestAuthApiManager(retrofit.create(RestAuthApi::class.java)), preferences, IoSchedulerProvider())

        // Both the success and the error path count the latch down, so await returns on either
        // outcome.
        val done = CountDownLatch(1)
        var result: LoginDomainModel? = null
        useCase.execute(LoginWithEmailDomainBody("ola@example.com", password, null)).subscribe(
            object : LiveDataSingleObserver<LoginDomainModel>(errors, loading) {
                override fun handleResult(t: LoginDomainModel) {
                    result = t
                    done.countDown()
                }

                override fun onErrorHook(th: Throwable) = done.countDown()
            })
        // If neither path runs within ten seconds, await returns false and the test fails instead
        // of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS))
        // Lets work posted to the main looper run, such as LiveData updates, before callers read
        // errors.value.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun rightPasswordStoresTheTokens() {
        val tokens = login("tajne-7")!!
        assertTrue(preferences.isUserAuthorized)
        val stored = app.getSharedPreferences("", 0)
        // The returned model's token and refreshToken must match the access and refresh tokens
        // that were stored.
        assertEquals(tokens.token, stored.getString("_preferences_access_token", null))
        assertEquals(tokens.refreshToken, stored.getString("_preferences_refresh_token", null))
        assertNull(errors.value)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        // With the wrong password, handleResult never runs, so login returns null and only the
        // error path has acted.
        assertNull(login("tajne-8"))
        assertFalse(preferences.isUserAuthorized)
        assertEquals(ErrorMessage("Wrong e-mail or password"), errors.value)
    }
}
