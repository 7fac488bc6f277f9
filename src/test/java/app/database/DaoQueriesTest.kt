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
import app.data.tormetor.TormeTorFormWithFields
import app.database.tormetor.TormeTorFormDao
import app.database.tormetor.TormeTorFormFieldDao
import app.database.tormetor.TormeTorFormQuery
import app.db.TagDb
import app.pelravan.dao.PelraVanCallable
import app.pelravan.dao.PelraVanMeetingDao
import app.schedule.models.SessionsFilter
import app.venues.dao.DaoTestDatabase
import business.matching.models.PelraVanMeetingWithUsers
import com.quaderel.data.database.dao.friend.FriendInvitationDao
import com.quaderel.data.database.dao.friend.FriendQueryCallable
import com.quaderel.data.database.dao.inbox.InboxMessageDaoImpl
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.database.model.tormetor.TormeTorFormDB
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Accepted
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Pending
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import friendinvitation.FriendInvitationWithUser
import org.junit.After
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

    @After
    fun close() = db.close()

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

    private fun meeting(id: Int, componentId: Int, status: PelraVanMeetingStatusDomainModel) =
        PelraVanMeetingDB(id, componentId, null, "u1", "u2", status, 100L, 200L, null, TagDb(9, 1, "Table 9", "#ff0000"), null, SessionsFilter.INSTANCE)

    private fun meetings(dao: PelraVanMeetingDao, sql: String, kind: Int) =
        (PelraVanCallable(dao, RoomSQLiteQuery.acquire(sql, 1).apply { bindLong(1, 5) }, kind).call() as List<*>).map { it as PelraVanMeetingWithUsers }

    /** PelraVanStorage's accepted meetings and invitations of a component, with both users and the place tag read back. */
    @Test
    fun meetingsSplitIntoAcceptedAndInvitationsWithTheirUsers() {
        insertUser("u1")
        insertUser("u2")
        val dao = PelraVanMeetingDao(db)
        dao.insertNewEntities(listOf(meeting(1, 5, PelraVanMeetingStatusDomainModel.Accepted),
            meeting(2, 5, PelraVanMeetingStatusDomainModel.Pending), meeting(3, 6, PelraVanMeetingStatusDomainModel.Accepted)))

        val accepted = meetings(dao, "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ", 1).single()
        assertEquals(meeting(1, 5, PelraVanMeetingStatusDomainModel.Accepted), accepted.meeting)
        assertEquals(listOf("u2"), accepted.toUser.map { (it as UserDB).id })
        assertEquals(listOf("u1"), accepted.fromUser.map { (it as UserDB).id })
        assertEquals(listOf(2), meetings(dao, "SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'", 0).map { it.meeting.id })
    }

    /** TormeTorStorage's default lead form: drafts are skipped and a field written to the form re-emits it. */
    @Test
    fun defaultLeadFormReEmitsWhenItsFieldsChange() {
        TormeTorFormDao(db).insertNewEntities(listOf(TormeTorFormDB(1, 5, 0, "Draft", "{}", true, true, 1, 1),
            TormeTorFormDB(2, 5, 1, "Visitors", "{}", true, false, 1, 1)))
        val observer = RxRoom.createObservable(db, false, arrayOf("lead_scan_form_fields", "lead_scan_forms"),
            TormeTorFormQuery(TormeTorFormDao(db), RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE isDefault = 1 AND isDraft = 0 LIMIT 1", 0), 2)).test()
        fun form() = (observer.values().last() as List<*>).single() as TormeTorFormWithFields
        assertEquals("Visitors", form().form.title)
        assertEquals(0, form().fields.size)

        TormeTorFormFieldDao(db).insertNewEntities(listOf(TormeTorFormFieldDB(7, "company", 2, 0, "Company", TormeTorFormFieldType.TEXT)))
        assertEquals(listOf("Company"), form().fields.map { (it as TormeTorFormFieldDB).label })
        observer.dispose()
    }
}
