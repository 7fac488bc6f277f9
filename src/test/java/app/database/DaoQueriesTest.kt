package app.database

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.paging.LimitOffsetDataSource
import app.booking.dao.BookingReservationDao
import app.booking.dao.BookingReservationQuery
import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import app.friends.EmptyStateItem
import app.friends.NoFilterItem
import app.inbox.model.InboxMessageWithUser
import app.venues.dao.DaoTestDatabase
import com.quaderel.data.database.dao.friend.FriendInvitationDao
import com.quaderel.data.database.dao.friend.FriendQueryCallable
import com.quaderel.data.database.dao.inbox.InboxMessageDaoImpl
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Accepted
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Pending
import com.quaderel.domain.inbox.InboxMessageState
import friendinvitation.FriendInvitationWithUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoQueriesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DaoTestDatabase::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()

    private fun insertUser(id: String) = db.openHelper.writableDatabase.execSQL(
        "INSERT INTO users (id, firstName, lastName, qrCode, tags, pelraVanFilterTags) VALUES (?, ?, ?, ?, ?, ?)",
        arrayOf(id, "First $id", "Last $id", "qr", "[]", "[]"))

    private fun reservation(id: Int, componentId: Int, status: BookingReservationStatusDomainModel, start: Long) =
        BookingReservationDB(id, componentId, 40, status, start, start + 30, BookingDayDb(1, "2026-12-14"),
            BookingFilterDb(2, "Rooms"), BookingPlaceDb(3, "A", "101"))

    /** BookingStorage's accepted reservations of a component: filter on the stored status text, start-time order, re-emission after writes. */
    @Test
    fun acceptedReservationsAreFilteredOrderedAndReEmittedAfterWrites() {
        val dao = BookingReservationDao(db)
        dao.insertNewEntities(listOf(reservation(1, 5, Accepted, 300), reservation(2, 5, Pending, 100),
            reservation(3, 5, Accepted, 200), reservation(4, 6, Accepted, 50)))
        val query = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ORDER BY time_start ASC", 1)
            .apply { bindLong(1, 5) }
        val observer = RxRoom.createObservable(db, true, arrayOf("booking_reservations"), BookingReservationQuery(dao, query, 1)).test()
        fun ids() = (observer.values().last() as List<*>).map { (it as BookingReservationDB).id }
        assertEquals(listOf(3, 1), ids())

        dao.insertNewEntities(listOf(reservation(2, 5, Accepted, 100)))
        assertEquals(listOf(2, 3, 1), ids())
        assertEquals(Accepted, ((observer.values().last() as List<*>)[0] as BookingReservationDB).status)

        dao.deleteByIds(listOf(3))
        assertEquals(listOf(2, 1), ids())
        observer.dispose()
    }

    /** FriendsStorage's invitations: the type objects round-trip through the stored text, each with its user. */
    @Test
    fun friendInvitationTypesRoundTripWithTheirUsers() {
        insertUser("u1")
        insertUser("u2")
        val dao = FriendInvitationDao(db)
        dao.insertNewEntities(listOf(FriendInvitationDB("u1", NoFilterItem.INSTANCE), FriendInvitationDB("u2", EmptyStateItem.INSTANCE)))

        @Suppress("UNCHECKED_CAST")
        val invitations = (FriendQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * from friend_invitations", 0), 0).call()
            as List<FriendInvitationWithUser>).sortedBy { it.friendInvitation.userId }
        assertEquals(listOf(NoFilterItem.INSTANCE, EmptyStateItem.INSTANCE), invitations.map { it.friendInvitation.type })
        assertEquals(listOf("First u2"), invitations[1].user.map { (it as UserDB).firstName })
    }

    private fun message(id: Int, createdAt: String, threadId: Int = 1, state: InboxMessageState = InboxMessageState.PENDING) =
        InboxMessageDB(id, "Message $id", null, createdAt, createdAt, threadId, "u1", state)

    /** A thread's messages page oldest first; the latest one and an upserted state are read back. */
    @Test
    fun threadMessagesPageOldestFirst() {
        insertUser("u1")
        val dao = InboxMessageDaoImpl(db)
        dao.upsert(listOf(message(1, "2026-01-03T10:00"), message(2, "2026-01-01T10:00"), message(3, "2026-01-04T10:00"),
            message(4, "2026-01-02T10:00"), message(5, "2026-01-05T10:00", threadId = 2)))
        dao.upsert(listOf(message(2, "2026-01-01T10:00", state = InboxMessageState.SENT)))

        @Suppress("UNCHECKED_CAST")
        val source = dao.getMessagesByThreadId(1).create() as LimitOffsetDataSource<InboxMessageWithUser>
        assertEquals(4, source.countItems())
        assertEquals(listOf(4, 1), source.loadRange(1, 2).map { it.message.id })
        val first = source.loadRange(0, 1).single()
        assertEquals(InboxMessageState.SENT, first.message.state)
        assertEquals("First u1", first.user.firstName)
        assertEquals(3, dao.getLatestMessageByThreadId(1).message.id)
    }
}
