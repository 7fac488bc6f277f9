package com.quaderel.app

import androidx.work.Configuration
import com.squareup.picasso.Picasso
import dagger.android.HasActivityInjector
import injection.HasFragmentInjector
import net.danlew.android.joda.ResourceZoneInfoProvider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/**
 * Starts the app the way the program does: the stand-in server over its start data, then the
 * Application the manifest names, created by Robolectric. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.startFile("stubs/server/start-data.json")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }

    /** The start sets Picasso's process-wide singleton; it is cleared so the next test's app start can set it again. */
    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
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
