package app.injection

import android.app.Application
import android.os.Bundle
import android.os.Parcel
import org.robolectric.RuntimeEnvironment
import com.quaderel.app.firebase.analytics.ViewTag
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
