/*
 * Builds the REST client the way the app's graph does, combining AppComponent's network module and
 * providers with header, error and token interceptor providers wired by hand. It runs that client
 * against a server seeded with event 2, which requires an access code, and with two geocoding
 * places. setUp builds a fresh server, graph, API and RestDomainSync for each test. tearDown
 * closes the server and clears the system property named by StandInServer.URL_PROPERTY, so the
 * property does not carry over into later tests in the same JVM. One test validates codes through
 * the use case, and the other calls the geocoding endpoint directly.
 */
package app.event.usecase

import android.app.Application
import app.di.RetrofitProvider
import app.di.TokenInterceptorProvider
import app.event.domain.ValidateAccessCodeDomainBody
import app.injection.AppComponent
import app.network.ApiErrorInterceptor
import app.network.api.MeetingApi
import app.network.headers.HeaderInterceptor
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import appcontext.ContextProvider
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.rest.model.AppIdRestModel
import com.quaderel.data.rest.model.DeviceIdRestModel
import com.quaderel.domain.exceptions.RestApiException
import heartbeat.HeartbeatFactory
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag

/**
 * Joining an event that wants an access code, through the use case, RestApiManager and the REST
 * client the graph's providers build, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JoinEventTest {

    private lateinit var server: StandInServer
    private lateinit var api: MeetingApi
    private lateinit var useCase: RestDomainSync

    @Before
    fun setUp() {
        // Event 2 has access codes turned on and holds the code that the second validation sends.
        // The two places differ in coordinates, which sets the order the geocoding test expects.
        server = StandInServer.start(
            """{"events":[{"id":2,"title":"Closed Workshop","access_mode_type":"public","access_code_on":true,"access_code":"WS2027"}],
               "places":[{"lat":50.06,"lon":19.94,"formatted_address":"Clinic 2, Krakow"},{"lat":52.23,"lon":21.01,"formatted_address":"Congress Centre, Warsaw"}]}"""
        )
        val app = RuntimeEnvironment.getApplication()
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val module = graph.networkModule
        // Each get() on these lambda providers builds a new instance. The header and token
        // providers call them whenever they build their own objects.
        val preferences = Provider { AppPreferences(app, null) }
        val headers = Provider { HeaderInterceptor(preferences.get(), DeviceIdRestModel("device"), graph.appIdProvider.get() as AppIdRestModel) }
        val errors = Provider { ApiErrorInterceptor(ContextProvider(app)) }
        // The token provider receives the same header and error providers as RetrofitProvider
        // below, so both are built over the same interceptor setup.
        val tokens = TokenInterceptorProvider(module, preferences, graph.okHttpClientBuilderProvider, graph.gsonProvider,
            graph.httpLoggingInterceptorProvider, headers, errors, graph.stethoInterceptorProvider)
        val retrofit = RetrofitProvider(module, graph.okHttpClientBuilderProvider, graph.gsonProvider, graph.httpLoggingInterceptorProvider,
            headers, errors, graph.stethoInterceptorProvider, tokens).get() as Retrofit
        api = retrofit.create(MeetingApi::class.java)
        useCase = RestDomainSync(IoSchedulerProvider(), RestApiManager(api))
    }

    @After
    fun tearDown() {
        server.close()
        // Runs after close, so that no later test sees the property pointing at a closed server.
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun accessCodeIsCheckedByTheServer() {
        // test() subscribes to the Single and await() blocks until it terminates. A wrong code
        // must surface as RestApiException.AccessCodeInvalid carrying event id 2, not as a false
        // value.
        useCase.validateAccessCode(ValidateAccessCodeDomainBody(2, "WRONG")).test().await()
            .assertError { it is RestApiException.AccessCodeInvalid && it.eventId == 2 }
        // The matching code completes with a single value of true.
        useCase.validateAccessCode(ValidateAccessCodeDomainBody(2, "WS2027")).test().await()
            .assertValue(true)
    }

    /** The geocoder's outside address is taken to the configured server; the nearest place comes first. */
    @Test
    fun geocoderIsAskedOnThisMachine() {
        // Passes the coordinates as one "lat,lng" string together with a key, and keeps only each
        // result's formatted address.
        val addresses = api.geocodeLatLng("52.2,21.0", "key").blockingGet().results.map { it.formattedAddress }
        // The place at 52.23,21.01 lies nearer to 52.2,21.0 than the place at 50.06,19.94 does.
        // Because list equality checks order, the nearer place must come first.
        assertEquals(listOf("Congress Centre, Warsaw", "Clinic 2, Krakow"), addresses)
    }
}
