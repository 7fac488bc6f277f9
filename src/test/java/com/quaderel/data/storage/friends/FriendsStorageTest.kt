/*
 * Checks the received-invitation flow of FriendsStorage. The server holds a pending friendship
 * from u2 to u1, and the current user is set to u1. Loading stores that invitation, so both the
 * pending count and the invitation list can be observed. Accepting the invitation must bring the
 * count to zero and leave one row for u2 in the friends table, which is checked with raw SQL.
 */
package com.quaderel.data.storage.friends

import android.app.Application
import androidx.room.Room
import app.friends.ReceivedInvitationItem
import app.network.api.MeetingApi
import app.storage.AppPreferences
import com.quaderel.data.database.RoomDB
import com.quaderel.data.rest.RestApiManager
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
class FriendsStorageTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()
    /**
     * The only friendship runs from u2 to u1 and is pending, so u1 sees it as received.
     */
    private val server = StandInServer.start(
        """{"users":[{"user_identity_token":"u1","email":"ann@example.org","password":"pw","first_name":"Ann","last_name":"Lee","qrcode":"u1","user_tags":[]},
                     {"user_identity_token":"u2","email":"bob@example.org","password":"pw","first_name":"Bob","last_name":"Ray","qrcode":"u2","user_tags":[]}],
            "friendships":[{"from_user":"u2","to_user":"u1","status":"pending"}]}"""
    )

    @After
    fun close() {
        db.close()
        server.close()
    }

    /** A received invitation is kept and counted as pending; accepting it on the server stores the friend and clears it. */
    @Test
    fun acceptedInvitationBecomesAFriend() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication(), null)
        val api = RestApiManager(loggedInRetrofit(server.url, preferences).create(MeetingApi::class.java))
        // The current user is set to u1 before the storage is built, so the invitation from u2 is
        // one that u1 received.
        preferences.setCurrentLoggedInUserId("u1")
        val storage = FriendsStorage(db, db.friendDao(), db.userDao(), db.friendInvitationDao(), api, preferences)

        storage.loadFriendInvitations().blockingGet()
        assertEquals(1, storage.observePendingInvitationsCount().blockingFirst())
        // The list is read untyped and filtered to ReceivedInvitationItem. single() fails unless
        // exactly one such item is present.
        val received = storage.observeFriendInvitations().blockingFirst() as List<*>
        val invitation = received.filterIsInstance<ReceivedInvitationItem>().single()
        // The invitation carries the sender, u2, with the seeded last name.
        assertEquals("Ray", invitation.user.lastName)

        // The sender's user object is what identifies the invitation being accepted.
        storage.acceptInvitation(invitation.user).blockingGet()
        assertEquals(0, storage.observePendingInvitationsCount().blockingFirst())
        // use closes the cursor after its single COUNT row is read; a count of 1 means exactly one
        // friends row exists for u2.
        assertEquals(1, db.query("SELECT COUNT(*) FROM friends WHERE userId = 'u2'", null).use { it.moveToFirst(); it.getInt(0) })
    }
}
