package app.injection

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import com.quaderel.app.firebase.analytics.ViewTag
import heartbeat.HeartbeatFactory
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag
import net.danlew.android.joda.ResourceZoneInfoProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartTest {

    /** The start installs the bundled zone data; event times are shown in the event's zone. */
    @Test
    fun timeZoneDataLoads() {
        DateTimeZone.setProvider(ResourceZoneInfoProvider(RuntimeEnvironment.getApplication()))
        val warsaw = DateTimeZone.forID("Europe/Warsaw")
        assertEquals(3_600_000, warsaw.getOffset(DateTime(2026, 1, 15, 12, 0, DateTimeZone.UTC)))
        assertEquals(7_200_000, warsaw.getOffset(DateTime(2026, 7, 15, 12, 0, DateTimeZone.UTC)))
    }

    /** The graph's REST API lies under api/v1/ of the server the app.server.url setting names. */
    @Test
    fun graphPointsAtTheConfiguredServer() {
        System.setProperty("app.server.url", "http://127.0.0.1:4567/")
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
            assertEquals("http://127.0.0.1:4567/api/v1/", component.networkModule.baseUrl)
            assertSame(app, component.applicationProvider.get())
        } finally {
            System.clearProperty("app.server.url")
        }
    }

    /** Screens hand their analytics tag on in a Bundle; it must come back as the same tag. */
    @Test
    fun viewTagSurvivesABundle() {
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("source_view_tag", ViewTag.DashboardViewTag) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ViewTag::class.java.classLoader }
        assertSame(ViewTag.DashboardViewTag, restored.getParcelable<ViewTag>("source_view_tag"))
        parcel.recycle()
    }
}
