/*
 * Sends MeetingApi calls through Retrofit to a StandInServer seeded with one event, with
 * ApiErrorInterceptor as the only interceptor on the OkHttp client. Each test checks which
 * RestApiException a given failure becomes. setUp starts the server and builds the client and API
 * before each test, and tearDown closes the server afterwards. RxJava2CallAdapterFactory.create()
 * runs calls on the subscribing thread, so each test() result can be asserted as soon as it
 * returns.
 */
package app.network

import android.app.Application
import app.network.api.MeetingApi
import appcontext.ContextProvider
import com.quaderel.domain.exceptions.RestApiException
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInServer

/** API errors of the stand-in server reach MeetingApi's callers as the app's exceptions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorInterceptorTest {

    private lateinit var server: StandInServer
    private lateinit var api: MeetingApi

    @Before
    fun setUp() {
        server = StandInServer.start(
            """{"events":[{"id":7,"title":"Expo","access_mode_type":"public","access_code_on":true,"access_code":"1234"}]}"""
        )
        val client = OkHttpClient.Builder()
            .addInterceptor(ApiErrorInterceptor(ContextProvider(RuntimeEnvironment.getApplication())))
            .build()
        // Retrofit requires the base URL to end in a slash, and the api/v1/ suffix supplies it.
        api = Retrofit.Builder().baseUrl(server.url + "api/v1/").client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(MeetingApi::class.java)
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun statusAndCodeChooseTheException() {
        // The seeded code for event 7 is 1234, so 0000 must map to AccessCodeInvalid carrying that
        // event id. The passing call with 1234 shows the mapping follows the server's answer and
        // not the endpoint.
        api.checkAccessCode(7, "0000").test()
            .assertError { it is RestApiException.AccessCodeInvalid && it.eventId == 7 }
        // Event 99 is not in the seed, so the server's not_found error code must reach the
        // exception's errors list.
        api.getEvent(99).test()
            .assertError { it is RestApiException.NotFoundException && it.errors[0].code == "not_found" }
        api.getCurrentUser().test().assertError(RestApiException.NotAuthenticatedException::class.java)
        api.checkAccessCode(7, "1234").test().assertValue { it.isSuccessful }
    }

    @Test
    fun unreachableServerIsServerUnavailable() {
        // With the server closed the connection fails; assertError with an instance compares by
        // equality against the ServerUnavailableException value.
        server.close()
        api.getMyEvents().test().assertError(RestApiException.ServerUnavailableException)
    }
}
