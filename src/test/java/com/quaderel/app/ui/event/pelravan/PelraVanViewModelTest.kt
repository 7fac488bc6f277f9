package com.quaderel.app.ui.event.pelravan

import android.app.Application
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import app.storage.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.data.database.RoomDB
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.component.model.ComponentIconDomainModel
import heartbeat.HeartbeatFactory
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PelraVanViewModelTest {
    /**
     * The meeting and the filter group both belong to component 5 of event 1, matching the
     * component passed to setup.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
           "meetings":[{"id":7,"event_id":1,"event_component_id":5,"from_user":"u2","to_user":"u1","status":"pending","message":"Coffee?"}],
           "business_matching_filters":[{"id":3,"event_id":1,"event_component_id":5,"name":"Interests","order":1,"multi_choice":true,"required":false,"question":"Topics?","question_visible":true}],
           "business_matching_filter_tags":[{"id":4,"event_id":1,"business_matching_filter_group_id":3,"value":"Stents","order":1,"group_order":1,"hex":"#2E7D32"}]}"""
    )

    @After
    fun close() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** A business matching component's view model, for a logged-in user, with the stand-in server's data. */
    private fun viewModel(): PelraVanViewModel {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        // Built fresh on each call, so the two tests share no graph.
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The event and component rows are not stored here, so the meetings' joins are not checked against them.
        (graph.roomDBProvider.get() as RoomDB).openHelper.writableDatabase.execSQL("PRAGMA foreign_keys=OFF")
        // The view model comes from the app's own factory map, so it gets the graph's
        // dependencies.
        val viewModel = AppComponent.createViewModelMap(graph).create(PelraVanViewModel::class.java)
        // The component's id 5 and event 1 match the server's meeting and filter rows, so loads
        // for this component find them.
        viewModel.setup(ComponentDomainModel(5, 1, "c5", "PelraVanComponent", 1, false, true, "Meetings", ComponentIconDomainModel(1, ""),
            """{"business_matching_type":"free","is_video_call_enabled":false}"""), true)
        return viewModel
    }

    /**
     * Polls for up to 10 s and returns quietly at the deadline, leaving the assertion after it to
     * fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Opening a business matching component loads its meetings; the invitation to me is listed as pending. */
    @Test
    fun invitationIsListedAsPending() {
        val viewModel = viewModel()
        var messages = emptyList<String?>()
        // observeForever needs no lifecycle owner, so the list is collected without an activity.
        viewModel.pendingMeetingsLiveData.observeForever { meetings -> messages = meetings.map { it.message } }
        viewModel.loadMeetings(false)
        waitFor { messages.isNotEmpty() }
        // The pending list holds only the one seeded meeting's message.
        assertEquals(listOf("Coffee?"), messages)
    }

    /** The component's filter groups are stored from the server (off the main thread) and offered as filter categories. */
    @Test
    fun filterGroupsAreOffered() {
        val viewModel = viewModel()
        var titles = emptyList<String>()
        viewModel.filtersLiveData.observeForever { categories -> titles = categories.map { it.title } }
        // The load runs off the main thread; its result reaches the observer through the
        // main-looper passes in waitFor.
        viewModel.loadPelraVanFilters()
        waitFor { titles.isNotEmpty() }
        // The filter group's name becomes the category title.
        assertEquals(listOf("Interests"), titles)
    }
}
