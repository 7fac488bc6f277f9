package com.quaderel.app.ui.event.bralavo.thread

import android.app.Application
import android.os.Looper
import androidx.room.Room
import app.bralavo.domain.LoadBralaVoDomainBody
import app.event.model.ComponentIconDb
import app.network.api.MeetingApi
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.storage.bralavo.BralaVoStorage
import com.quaderel.data.storage.events.EventsStorageImpl
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.data.storage.users.UserStorage
import com.quaderel.domain.base.SchedulersFacade
import com.quaderel.domain.repository.FeedWallRepository
import com.quaderel.domain.validation.usecase.NotEmptyTextValidationUseCase
import domain.attachment.RestUploadRequest
import feedwallusecase.*
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.GetMyProfileUseCase
import server.StandInServer

/** A feed-wall thread read, commented on and liked through the thread screen's view model, its use cases and BralaVoStorage. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BralaVoThreadViewModelTest {
    /**
     * The inline executors and allowed main-thread queries make every database call run on the
     * thread that makes it.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
           "feed_wall_channels":[{"id":20,"event_id":1,"event_component_id":13,"name":"General","default":true,"order":1}],
           "feed_wall_threads":[{"id":21,"event_id":1,"event_component_id":13,"channel_id":20,"message":"Welcome","user_id":"u2","uuid":"t-21",
                                 "is_highlighted":false,"is_sticky":false,"liked_by":[],"created_at":"2026-12-14T10:00:00+00:00","updated_at":"2026-12-14T10:00:00+00:00"}]}"""
    )

    /**
     * Set during construction, before the test body runs, and undone by RxJavaPlugins.reset after
     * the test.
     */
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun close() {
        // Resets the scheduler hooks first, then closes the database and the server.
        RxJavaPlugins.reset()
        db.close()
        server.close()
    }

    @Test
    fun threadIsShownThenCommentedAndLiked() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app, db)
        // RestApiManager wraps the MeetingApi created from the logged-in Retrofit client for this
        // server.
        val api = RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java))
        // Event 1 and component 13 match the event and component ids of the server's channel and
        // thread.
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000000", "#ffffff", "#000000", "#ffffff", "#000000", "#ffffff")))
        db.componentDao().insertNewEntities(listOf(ComponentDB(13, 1, "Wall", "BralaVoComponent", 1, false, true, "u13", ComponentIconDb(1, "icon"), "{}")))
        val users = UserStorage(db.userDao(), db.friendDao(), api, preferences, db.userSpecificFieldsDao())
        val storage = BralaVoStorage(db, db.bralaVoDao(), db.userDao(), api, preferences,
            EventsStorageImpl(db, db.componentDao(), db.eventDao(), db.eventDayDao(), db.userTagDao(), api), users)
        val facade = IoSchedulerProvider()
        // This local with takes precedence over the standard library's with. Each use case passed
        // to it takes the schedulers facade and the repository in that order, so
        // with(::PostBralaVoCommentUseCase) builds PostBralaVoCommentUseCase(facade, storage) over
        // the shared pair.
        fun <T> with(useCase: (SchedulersFacade, FeedWallRepository) -> T) = useCase(facade, storage)
        val viewModel = BralaVoThreadViewModel(app, with(::ObserveBralaVoThreadUseCase), with(::LoadBralaVoThreadUseCase),
            with(::UpdateBralaVoThreadIsLikedStatusUseCase), GetMyProfileUseCase(users, facade), RestUploadRequest(facade, api),
            with(::PostBralaVoThreadUseCase), with(::LoadBralaVoCommentsPageUseCase), with(::PostBralaVoCommentUseCase),
            with(::ResendBralaVoCommentUseCase), with(::UpdateBralaVoCommentsUseCase), with(::DeleteBralaVoThreadUseCase),
            with(::DeleteBralaVoCommentUseCase), with(::EditBralaVoThreadUseCase), with(::EditBralaVoCommentUseCase),
            NotEmptyTextValidationUseCase(), with(::GetLocalBralaVoCommentUseCase), with(::DeleteLocalBralaVoThreadUseCase),
            with(::DeleteLocalBralaVoCommentUseCase), with(::DeleteLocalBralaVoChannelUseCase), storage)

        // The signed-in user as the app stores it, then the wall's channels as the feed-wall list loads them
        users.loadCurrentlyLoggedInUser().blockingGet()
        // Loads the channels of event 1, component 13 and blocks until they are stored, before the
        // thread is opened.
        with(::LoadBralaVoChannelsUseCase).execute(LoadBralaVoDomainBody(1, 13)).blockingGet()
        // Event 1, component 13, channel 20 and thread 21 match the server data.
        viewModel.setBralaVoThreadParameters(1, 13, 20, 21)
        viewModel.getThread()
        viewModel.postComment("See you there")
        viewModel.updateThreadIsLikedStatus(true)
        // Idling delivers the values posted to the main looper, which the LiveData assertions
        // below read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Welcome", viewModel.threadLiveData.value!!.message)
        // single fails unless exactly one comment was posted.
        val comment = server.store.all("feed_wall_comments").single()
        assertEquals(listOf("See you there", "u1"), listOf(comment.get("message").asString, comment.get("user_id").asString))
        // liked_by holds only u1, the logged-in user.
        assertEquals("[\"u1\"]", server.store.byId("feed_wall_threads", 21).get("liked_by").toString())
    }
}
