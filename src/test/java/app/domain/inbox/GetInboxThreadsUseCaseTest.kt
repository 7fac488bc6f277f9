/*
 * Exercises GetInboxThreadsUseCase over InboxStorage, which is built on an in-memory Room database
 * and on a REST client against a server seeded with three users and three threads, each with one
 * message. User u1 is the current user. Thread 1 includes u1 and is active, thread 2 includes u1
 * but u1 archived it, and thread 3 does not include u1. The first test reads the last thread id
 * that the use case reports for each archived flag. The second runs the use case first so that it
 * fills Room, and only then reads the stored threads back through a paged data source.
 */
package app.domain.inbox

import android.app.Application
import androidx.paging.PagedList
import androidx.room.Room
import app.network.api.MeetingApi
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.storage.inbox.InboxStorage
import com.quaderel.data.storage.loggedInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetInboxThreadsUseCaseTest {
    /**
     * The query and transaction executors run work inline and main-thread queries are allowed.
     * This lets the writes made during blockingGet and the paged reads finish on the test thread
     * before the assertions run. The data is discarded when the database closes.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]},
                     {"user_identity_token":"u3","email":"cy@example.org","first_name":"Cy","last_name":"Fox","qrcode":"u3","user_tags":[]}],
           "inbox_threads":[{"id":1,"users":["u1","u2"],"archived_by":[],"created_at":"2026-01-01T10:00:00Z","updated_at":"2026-01-01T10:00:00Z"},
                            {"id":2,"users":["u1","u3"],"archived_by":["u1"],"created_at":"2026-01-02T10:00:00Z","updated_at":"2026-01-02T10:00:00Z"},
                            {"id":3,"users":["u2","u3"],"archived_by":[],"created_at":"2026-01-03T10:00:00Z","updated_at":"2026-01-03T10:00:00Z"}],
           "inbox_messages":[{"id":11,"inbox_thread_id":1,"user_id":"u2","message":"Hi","created_at":"2026-01-01T10:00:00Z","updated_at":"2026-01-01T10:00:00Z"},
                             {"id":12,"inbox_thread_id":2,"user_id":"u3","message":"Yo","created_at":"2026-01-02T10:00:00Z","updated_at":"2026-01-02T10:00:00Z"},
                             {"id":13,"inbox_thread_id":3,"user_id":"u3","message":"Ok","created_at":"2026-01-03T10:00:00Z","updated_at":"2026-01-03T10:00:00Z"}]}"""
    )

    @After
    fun close() {
        // Both the database and the server belong to this test instance, so both are closed after
        // each test.
        db.close()
        server.close()
    }

    /** The inbox lists the user's own threads, the active ones and the archived ones apart. */
    @Test
    fun activeAndArchivedThreadsAreListedApart() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val api = RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java))
        // The expected ids below assume u1 is the current user. The storage and the use case
        // receive these preferences with that user already set.
        preferences.setCurrentLoggedInUserId("u1")
        val storage = InboxStorage(db, db.inboxMessageAdapter(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(), api, null, preferences)
        val useCase = GetInboxThreadsUseCase(storage, IoSchedulerProvider())

        // Casts the use case result to InboxThreadsMetaDomainModel and reads its last thread id
        // for the given archived flag.
        fun lastThread(archived: Boolean) = (useCase.getThreads(GetInboxThreadsDomainBody(null, archived)).blockingGet() as InboxThreadsMetaDomainModel).lastThreadId
        // With the active flag, thread 3 is excluded because it lacks u1, and thread 2 is excluded
        // because u1 archived it, which leaves thread 1.
        assertEquals(1, lastThread(false))
        // With the archived flag, only thread 2 qualifies.
        assertEquals(2, lastThread(true))
    }

    /** The stored inbox shows each thread with the other person and the newest message. */
    @Test
    fun storedThreadsShowTheOtherUserAndTheLastMessage() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val api = RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java))
        preferences.setCurrentLoggedInUserId("u1")
        val storage = InboxStorage(db, db.inboxMessageAdapter(), db.inboxMessageDao(), db.inboxThreadUserJoinDao(), db.userDao(), api, null, preferences)
        // The result is discarded. The call runs only to fill Room before the data source is read.
        GetInboxThreadsUseCase(storage, IoSchedulerProvider()).getThreads(GetInboxThreadsDomainBody(null, false)).blockingGet()

        // Builds a page of 20 from the non-archived thread source. With inline fetch and notify
        // executors, the first page is loaded synchronously while the list is built.
        val threads = PagedList.Builder(storage.getInboxThreadsDataSource(false).create(), 20)
            .setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()
        assertEquals(listOf(1), threads.map { it.id })
        // The thread shows the other participant, u2, rather than the current user u1.
        assertEquals("Bob", threads[0]!!.user.firstName)
        // Thread 1 has a single message, which is therefore its newest.
        assertEquals("Hi", threads[0]!!.message)
    }
}
