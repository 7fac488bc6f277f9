package com.quaderel.app.ui.event.jalvetec

import android.app.Application
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.common.work.worker.DownloadFileWorker
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryViewModel
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import heartbeat.HeartbeatFactory
import io.reactivex.schedulers.Schedulers
import jalvetec.usecases.LoadJalveTecDomainBody
import jalvetec.usecases.LoadJalveTecUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import routes.ComponentRouteFactory
import server.StandInServer
import tags.BusinessMatchingAcceptedFragmentTag
import java.util.concurrent.Executors

/** The AV category's download button queues one download per file of the category; links are skipped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioVisualDownloadTest {
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "audio_visuals":[{"id":3,"event_component_id":9,"event_id":7,"name":"Talks","order":1,"audio_visuals":[
             {"id":30,"order":1,"title":"Keynote","type":"file","attachment":{"id":1,"file_name":"keynote.pdf","file_url":"http://127.0.0.1/a/keynote.pdf",
               "meta":{"content_type":"application/pdf","width":0,"height":0,"size":10}}},
             {"id":31,"order":2,"title":"Slides","type":"file","attachment":{"id":2,"file_name":"slides.pdf","file_url":"http://127.0.0.1/a/slides.pdf",
               "meta":{"content_type":"application/pdf","width":0,"height":0,"size":20}}},
             {"id":32,"order":3,"title":"Stream","type":"url","link_url":"https://video.example/live"}]}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun downloadAllQueuesOneWorkPerFile() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val direct = Executors.newSingleThreadExecutor()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build())
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        (graph.loadJalveTecUseCaseProvider.get() as LoadJalveTecUseCase).loadJalveTec(LoadJalveTecDomainBody(7, 9))
            .subscribeOn(Schedulers.io()).blockingGet()

        AppComponent.createViewModelMap(graph).create(JalveTecCategoryViewModel::class.java).downloadAllFiles(3)
        val end = System.currentTimeMillis() + 10_000
        var queued = emptyList<String>()
        while (queued.size < 2 && System.currentTimeMillis() < end) {
            queued = WorkManager.getInstance(app).getWorkInfosByTag(DownloadFileWorker::class.java.name).get()
                .map { it.id.toString() }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(2, queued.size)
    }
}
