package com.quaderel.app.ui.event.socialmedia

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.socialmedia.SocialMediaChannelsRequestBody
import app.socialmedia.SocialMediaNewsRequestBody
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.data.storage.socialmedia.SocialMediaStorage
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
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

/** With one channel unchecked in the filters, the news list keeps only the other channel's posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SocialMediaFilterTest {
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]}],
           "social_media_channels":[{"id":50,"event_id":7,"event_component_id":4,"channel_type":"news","name":"News"},
             {"id":51,"event_id":7,"event_component_id":4,"channel_type":"rss","name":"Feed"}],
           "social_media_news":[{"id":1,"event_id":7,"event_component_id":4,"title":"From news","message":"","uuid":"n1","type":"news","created_at":"2027-01-02T08:00:00+00:00","medium_id":50},
             {"id":2,"event_id":7,"event_component_id":4,"title":"From feed","message":"","uuid":"n2","type":"rss","created_at":"2027-01-02T09:00:00+00:00","medium_id":51}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    @Test
    fun uncheckedChannelIsFilteredOut() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        val storage = graph.socialMediaStorageProvider.get() as SocialMediaStorage
        (storage.loadSocialMediaChannels(SocialMediaChannelsRequestBody(7, 4)) as Single<*>).subscribeOn(Schedulers.io()).blockingGet()
        (storage.loadSocialMediaNews(SocialMediaNewsRequestBody(7, 4, null)) as Single<*>).subscribeOn(Schedulers.io()).blockingGet()

        val viewModel = AppComponent.createViewModelMap(graph).create(SocialMediaViewModel::class.java)
        viewModel.initialize(ComponentDomainModel(4, 7, "c4", "NewsSocialMediaComponent", 1, false, true, "News", ComponentIconDomainModel(1, "icon"), null))
        viewModel.filterNews(listOf(FilterItem("50", "News", "#000000", false), FilterItem("51", "Feed", "#000000", true)))
        var titles = emptyList<String>()
        viewModel.pagedPostsLiveData.observeForever { list -> titles = list.map { it.title } }
        val end = System.currentTimeMillis() + 10_000
        while (titles.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("From feed"), titles)
        assertEquals(true, viewModel.filtersStateLiveData.value?.areFiltersApplied)
    }
}
