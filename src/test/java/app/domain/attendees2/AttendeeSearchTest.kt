/*
 * Checks that an attendee search sent through SaveAttendeeSingle and RestApiManager, over a
 * logged-in Retrofit client, returns the event members whose names match the query, and narrows
 * the results to one agenda session's attendees when a session id is given. The server is seeded
 * with three users in event 1. Of these, u2 and u3 share the last name that "stone" matches, and
 * only u3 attends session 7.
 */
package app.domain.attendees2

import android.app.Application
import app.domain.attendees.SearchAttendeesBody
import app.event.domain.PersonsSearchResultDomainModel
import app.network.api.MeetingApi
import app.scheduling.IoSchedulerProvider
import app.storage.AppPreferences
import com.quaderel.data.rest.RestApiManager
import com.quaderel.data.storage.loggedInRetrofit
import com.quaderel.domain.user.UserDomainModel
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
class AttendeeSearchTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own freshly
     * seeded server, which close() shuts down afterwards.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
             {"user_identity_token":"u2","email":"bob@example.org","first_name":"Bob","last_name":"Stone","qrcode":"u2","user_tags":[]},
             {"user_identity_token":"u3","email":"bea@example.org","first_name":"Bea","last_name":"Stone","qrcode":"u3","user_tags":[]}],
           "event_users":[{"event_id":1,"user_id":"u1"},{"event_id":1,"user_id":"u2"},{"event_id":1,"user_id":"u3"}],
           "agenda_attendances":[{"agenda_session_id":7,"user_id":"u3"}]}"""
    )

    @After
    fun close() {
        server.close()
    }

    /** A first-page attendee search, as the search screen asks for it, lists the event's matching members; with a session id, only that session's attendees. */
    @Test
    fun searchListsTheMatchingAttendeesOfTheEventOrSession() {
        val retrofit = loggedInRetrofit(server.url, AppPreferences(RuntimeEnvironment.getApplication(), null))
        val useCase = SaveAttendeeSingle(IoSchedulerProvider(), RestApiManager(retrofit.create(MeetingApi::class.java)))
        // Builds a search for event 1 with the given session and the query "stone", blocks on the
        // Single, and maps each person to a first name. If the result is not of the cast types, a
        // ClassCastException fails the test.
        fun names(sessionId: Int?) = (useCase.saveAttendee(SearchAttendeesBody(1, sessionId, "stone", null, null)).blockingGet()
            as PersonsSearchResultDomainModel).persons.map { (it as UserDomainModel).firstName }

        // List equality also checks order, so u3 is expected before u2. The user u1 is left out
        // because its last name does not match.
        assertEquals(listOf("Bea", "Bob"), names(null))
        // Session 7's attendance list holds only u3.
        assertEquals(listOf("Bea"), names(7))
    }
}
