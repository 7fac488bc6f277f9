package com.quaderel.app

import androidx.work.Configuration
import com.squareup.picasso.Picasso
import dagger.android.HasActivityInjector
import injection.HasFragmentInjector
import net.danlew.android.joda.ResourceZoneInfoProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testing.AppDriver
import testing.AppTest

/**
 * Starts the app the way the program does: the stand-in server over its start data, then the
 * Application the manifest names, created by Robolectric. The README's start command runs it.
 */
class AppStartTest : AppTest() {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppDriver.startServer()
    }

    /** The start builds the graph's injectors and worker factory, loads the zone data and sets up Picasso. */
    @Test
    fun appStarts() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.quaderel.app.MeetingAppApplication", app.javaClass.name)
        assertNotNull((app as HasActivityInjector).activityInjector())
        assertNotNull((app as HasFragmentInjector).getFragmentInjector())
        val workerFactory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        assertEquals("work.MapWorkerFactory", workerFactory.javaClass.name)
        assertTrue(DateTimeZone.getProvider() is ResourceZoneInfoProvider)
        val warsaw = DateTimeZone.forID("Europe/Warsaw")
        assertEquals(7_200_000, warsaw.getOffset(DateTime(2026, 7, 15, 12, 0, DateTimeZone.UTC)))
        // The start already set Picasso's singleton, so setting another fails.
        assertThrows(IllegalStateException::class.java) { Picasso.setSingletonInstance(Picasso.Builder(app).build()) }
    }
}
