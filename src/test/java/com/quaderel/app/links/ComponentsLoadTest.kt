package com.quaderel.app.links

import android.provider.Settings
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.quaderel.app.common.work.worker.LoadRemainingEventComponentsWorker
import java.util.UUID
import androidx.work.impl.utils.futures.SettableFuture
import app.event.domain.EventIdDomainBody
import app.injection.AppComponent
import app.storage.AppPreferences
import com.quaderel.data.storage.events.EventsStorageImpl
import com.squareup.picasso.Picasso
import heartbeat.HeartbeatFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import java.util.concurrent.Executors

/** The background load of an opened event's remaining components, business-matching slots with their places among them. */
@RunWith(RobolectricTestRunner::class)
class ComponentsLoadTest {

    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(LinkTestApp.startData())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }
    }

    @After
    fun clearPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun workerLoadsTheEventsComponents() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        LinkTestApp.logIn(server, app)
        // Event 1 is the one open, as the app leaves it when it opens an event offline.
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val storage = graph.eventsRepositoryProvider.get() as EventsStorageImpl
        val event = Executors.newSingleThreadExecutor().submit<Any> {
            storage.getLocalEventWithComponents(EventIdDomainBody(1)).blockingGet()
        }.get() as optional.BannerOptional<*>
        AppPreferences(app, null).saveCurrentEvent((event.value as app.event.domain.EventWithComponentsDomainModel).event)

        // WorkManager starts the worker its configuration's factory (the app's MapWorkerFactory) builds.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, listOf("load_components_worker_tag"), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), factory,
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        // The event is opened twice: the second load meets the slots the first one stored.
        for (load in 1..2) {
            val worker = factory.createWorkerWithDefaultFallback(app, LoadRemainingEventComponentsWorker::class.java.name, params) as RxWorker
            assertEquals(ListenableWorker.Result.success(), executor.submit<ListenableWorker.Result> { worker.createWork().blockingGet() }.get())
        }
    }
}
