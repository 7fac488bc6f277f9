/*
 * Drives the session Q&A and rating code against an in-memory RoomDB and a StandInServer. The
 * server is seeded with two users, session 7 of component 5 in event 1, three posts by u2 (one of
 * them pending) and an average rating. Each test first writes the event, component, day and
 * session rows with storeSession. It then loads or sends through storages, use cases or view
 * models and reads the result from Room, from LiveData or from the server. The database and server
 * are built per test instance and closed in close().
 */
package app.sessions

import android.app.Application
import androidx.room.Room
import androidx.room.paging.LimitOffsetDataSource
import agenda.provider.AgendaSessionRatingStore
import agenda.provider.AgendaSessionRatingSyncer
import app.agenda.AgendaTagDB
import app.agenda.AlreNorPostWithUserDB
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import app.scheduling.IoSchedulerProvider
import app.session.requests.LoadAlreNorPostsDomainBody
import app.session.requests.UpdateAlreNorPostLikeStatusDomainBody
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventDayDB
import com.quaderel.data.database.model.session.SessionDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.storage.agenda.AgendaSessionRatingStorage
import com.quaderel.data.storage.agenda.SessionsStorage
import com.quaderel.data.storage.loggedInRetrofit
import mapper.PostMapper
import android.os.Looper
import android.provider.Settings
import app.analytics.events.AnalyticsEventLogger
import app.injection.AppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import com.quaderel.app.ui.event.agenda.session.discussion.AlreNorViewModel
import heartbeat.HeartbeatFactory
import org.junit.After
import org.robolectric.Shadows.shadowOf
import pridabex.ModerationState
import routes.ComponentRouteFactory
import tags.BusinessMatchingAcceptedFragmentTag
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer
import androidx.lifecycle.LiveData
import app.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionQuestionsAndRatingTest {
    /**
     * Inline executors plus main-thread queries make Room work run on the calling thread, so
     * results can be read straight after each call.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bo@example.org","password":"pw","first_name":"Bo","last_name":"Ek","qrcode":"u2","user_tags":[]}],
           "agenda_sessions":[{"id":7,"event_id":1,"event_component_id":5,"name":"Keynote","time_start":"2026-12-14T10:00:00Z","time_end":"2026-12-14T11:00:00Z"}],
           "agenda_discussion_posts":[
             {"id":1,"agenda_session_id":7,"user_id":"u2","question":"Slides?","created_at":"2026-12-14T10:05:00Z","status":"accepted","liked_by":[]},
             {"id":2,"agenda_session_id":7,"user_id":"u2","question":"When is lunch?","created_at":"2026-12-14T10:10:00Z","status":"accepted","liked_by":[]},
             {"id":3,"agenda_session_id":7,"user_id":"u2","question":"Held back","created_at":"2026-12-14T10:20:00Z","status":"pending","liked_by":[]}],
           "session_ratings":[{"id":1,"agenda_session_id":7,"rating":{"rating":4.5,"reviews":2}}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app, null)
    /**
     * Lazy, so only the tests that use it build this logged-in Retrofit; it is tied to the field
     * preferences.
     */
    private val api by lazy { RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java)) }

    /** The agenda has stored the session before its questions or rating are opened. */
    private fun storeSession(into: RoomDB = db, componentInfo: String = "{}", componentName: String = "Component") {
        // The parameter shadows the field, so rows go into whichever database is passed: the
        // field's by default, or the graph's in the last test.
        val db = into
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        // componentInfo and componentName become the component's stored info JSON and name; the
        // rating test passes its rating questions through them.
        db.componentDao().insertNewEntities(listOf(ComponentDB(5, 1, "C5", componentName, 5, false, true, "u5", ComponentIconDb(1, "icon"), componentInfo)))
        db.eventDayDao().insertNewEntities(listOf(EventDayDB(3, 1, "2026-12-14")))
        db.sessionDao().insertNewEntities(listOf(SessionDB(7, 5, 1, null, "Keynote", "", 0L, 0L, 1, null, null, false, true, null,
            AgendaTagDB(1, "Main", "#000", 1, 1), AgendaTagDB(2, "Hall", "#000", 1, 1), 3, false, null, false)))
    }

    /** The session's accepted questions are loaded and listed by likes; a like from the user moves the liked one up. */
    @Test
    fun questionsLoadAndALikeReordersThem() {
        // Built by hand from the in-memory database's DAOs, with the lazily created API and the
        // field preferences.
        val storage = SessionsStorage(app, db, db.componentDao(), db.eventDayDao(), db.mySessionDao(), db.sessionAttachmentDao(),
            db.sessionAttendanceDao(), db.sessionDao(), db.alreNorPostDao(), db.sessionSpeakerJoinDao(), db.agendaSessionTicketDao(),
            db.speakerCategoryDao(), db.speakerDao(), db.agendaSessionTicketReservationDao(), db.userDao(), api, preferences)
        storeSession()

        // Fetches the posts of event 1, component 5, session 7 from the server and stores them in
        // Room.
        SessionUseCase(IoSchedulerProvider(), storage).execute(LoadAlreNorPostsDomainBody(1, 5, 7)).blockingGet()
        // Only the two accepted posts come back. Neither has likes, and post 2, created later,
        // comes first, so ties put the newer post ahead.
        assertEquals(listOf(2 to "When is lunch?", 1 to "Slides?"), byLikes(storage).map { it.id to it.message })

        // The current user likes post 1.
        SessionRepositoryUseCase(IoSchedulerProvider(), storage).execute(UpdateAlreNorPostLikeStatusDomainBody(1, 5, 7, 1, true)).blockingGet()
        val posts = byLikes(storage)
        // One like moves the older post 1 ahead of post 2, and only that post shows isLiked.
        assertEquals(listOf(1, 2), posts.map { it.id })
        assertEquals(listOf(true to 1, false to 0), posts.map { it.isLiked to it.likesCount })
        // The author's first name comes from the user rows joined to the post, here u2's.
        assertEquals("Bo", posts[0].user!!.firstName)
    }

    /** The session's average rating is loaded from the server and shown from the local store. */
    @Test
    fun sessionRatingLoadsIntoTheStore() {
        val storage = AgendaSessionRatingStorage(db, api, db.sessionRatingDao(), db.agendaSessionRatingResponseDao())
        storeSession()

        // Fetches session 7's rating and writes it to Room; the syncer then reads it back as a
        // stream.
        AgendaSessionRatingStore(IoSchedulerProvider(), storage).getRating(1, 5, 7).blockingGet()
        // The timeout makes a missing row fail the test instead of blocking forever.
        val rating = AgendaSessionRatingSyncer(IoSchedulerProvider(), storage).observeSessionRatingFromDB(7).timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst()
        // The seeded average of 4.5 over 2 reviews.
        assertEquals(Triple(7, 4.5f, 2), Triple(rating.agendaSessionId, rating.rating, rating.reviewsCount))
    }

    /** A question asked on the session's Q&A screen is posted to the server, and the screen is told it went through. */
    @Test
    fun askedQuestionIsPosted() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences)
        // The graph's own view-model factory creates the view model, so its dependencies come from
        // the graph.
        val viewModel = AppComponent.createViewModelMap(graph).create(AlreNorViewModel::class.java)

        viewModel.sendNewPost(1, 5, 7, "Is there a recording?", false)
        // The post is sent off the main thread, so the loop idles the main looper every 20 ms
        // until a state arrives or ten seconds pass.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.stateLiveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(ModerationState.moderationCleared, viewModel.stateLiveData.value)
    }

    /** The rating screen shows the questions the session's agenda sets, and sends the answers given; the server keeps them as the user's. */
    @Test
    fun ratingQuestionsShowAndAnswersAreSent() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device")
        AnalyticsEventLogger._firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val graph = AppComponent(HeartbeatFactory(11), ComponentRouteFactory(11), BusinessMatchingAcceptedFragmentTag(12), ComponentRouteFactory(12), app)
        val meetingApi = loggedInRetrofit(server.url, graph.storageRepositoryProvider.get() as AppPreferences).create(MeetingApi::class.java)
        // Run on its own thread and joined before going on, so the rows exist before the view
        // model reads them. The info JSON gives component 5 one open question, id 9.
        Thread { storeSession(graph.roomDBProvider.get() as RoomDB, """{"default_agenda":true,"agenda_view_type":0,"ratings_session":[
            {"id":9,"component_id":5,"type":"open","order":1,"title":"Comments?","answers":null}]}""", "AgendaComponent") }.apply { start(); join() }
        val viewModel = AppComponent.createViewModelMap(graph).create(SessionRatingViewModel::class.java)

        viewModel.getRatingQuestions(5, 7)
        // The question list comes from the stored component info, not from the server.
        assertEquals(listOf("Comments?"), awaitValue(viewModel.ratingLiveData)?.map { it.title })
        viewModel.sendRatingResponses(1, 5, 7, listOf(AgendaSessionRatingResponseDomainModel(-1, 9, 7, "Great talk", null)))
        assertEquals(true, awaitValue(viewModel.ratingResultLiveData))
        // Reading the user's ratings back from the server shows the answer to question 9 stored
        // for session 7.
        assertEquals(listOf(9 to "Great talk"), meetingApi.getMyAgendaSessionRatings(1, 5, 7).blockingGet().map { it.agendaSessionRatingId to it.openQuestionResponse })
    }

    /**
     * Idles the main looper every 20 ms so posted values land, for up to ten seconds; it returns
     * null on timeout, which then fails the caller's assertion.
     */
    private fun <T> awaitValue(liveData: LiveData<T>): T? {
        val end = System.currentTimeMillis() + 10_000
        while (liveData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return liveData.value
    }

    /**
     * The factory's data source is a Room LimitOffsetDataSource, hence the unchecked cast.
     * loadRange(0, 10) reads up to ten rows synchronously in the query's order, and PostMapper
     * turns each row into a post model.
     */
    @Suppress("UNCHECKED_CAST")
    private fun byLikes(storage: SessionsStorage) =
        (storage.createSortDiscussionPostByLikesCountAndCreationDate(7).create() as LimitOffsetDataSource<AlreNorPostWithUserDB>)
            .loadRange(0, 10).map { PostMapper().apply(it) }
}
