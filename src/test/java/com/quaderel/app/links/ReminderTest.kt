package com.quaderel.app.links

import android.app.Notification
import android.app.NotificationManager
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.agenda2.AgendaSessionDomainModel
import app.event.domain.EventIdDomainBody
import app.event.domain.EventWithComponentsDomainModel
import app.injection.AppComponent
import app.reminders.AgendaSessionReminderRepository
import com.quaderel.app.common.work.worker.AgendaSessionReminderWorker
import com.quaderel.data.storage.events.EventsStorageImpl
import com.squareup.picasso.Picasso
import heartbeat.HeartbeatFactory
import optional.BannerOptional
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import java.util.UUID
import java.util.concurrent.Executors

/** A reminder set for a session is queued before its start, and then shows a notification naming it. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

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
    fun sessionReminderIsQueuedAndNamesTheSession() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        LinkTestApp.logIn(server, app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val storage = graph.eventsRepositoryProvider.get() as EventsStorageImpl
        val executor = Executors.newSingleThreadExecutor()
        val event = (executor.submit<Any> { storage.getLocalEventWithComponents(EventIdDomainBody(1)).blockingGet() }.get()
            as BannerOptional<*>).value as EventWithComponentsDomainModel

        val start = System.currentTimeMillis() + 2 * 3600_000L
        val session = AgendaSessionDomainModel(21, 10, "Heart failure update", "", start, start + 3600_000L, 1, "", "", null, null,
            false, false, null, emptyList(), emptyList(), null, emptyList(), null, null, null, false, true, null, false)
        (graph.reminderRepositoryProvider.get() as AgendaSessionReminderRepository)
            .scheduleAgendaSessionReminder(event.event, session, 15 * 60_000L)

        // Queued to fire 15 minutes before the start.
        val queued = WorkManager.getInstance(app).getWorkInfosForUniqueWork("agenda_reminder_21").get().single()
        val spec = executor.submit<androidx.work.impl.model.WorkSpec> {
            WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(queued.id.toString())
        }.get()
        assertTrue(spec.initialDelay.toString(), Math.abs(start - 15 * 60_000L - System.currentTimeMillis() - spec.initialDelay) < 60_000L)

        // When due, WorkManager runs the worker the app's factory builds with the queued data.
        val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
        val params = WorkerParameters(queued.id, spec.input, queued.tags, WorkerParameters.RuntimeExtras(), 0, executor,
            WorkManagerTaskExecutor(executor), factory, { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
        val worker = factory.createWorkerWithDefaultFallback(app, AgendaSessionReminderWorker::class.java.name, params) as Worker
        assertEquals(ListenableWorker.Result.success(), worker.doWork())

        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Cardiology Days", shown.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT), shown.extras.getString(Notification.EXTRA_TEXT)!!.startsWith("Heart failure update starts at "))
        assertEquals("https://conference-portal.example/app/event/1/component/10/agenda_component/21", shadowOf(shown.contentIntent).savedIntent.dataString)
    }
}
