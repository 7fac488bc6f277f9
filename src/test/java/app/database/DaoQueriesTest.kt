/*
 * Runs DAO queries of RoomDB under Robolectric against an in-memory database seeded before each
 * test and closed after it. Each test builds a RoomSQLiteQuery by hand with the SQL a storage uses
 * and passes it to that DAO's query callable, either called once or wrapped by
 * RxRoom.createObservable and read through a TestObserver. Writes go through the DAOs between
 * assertions, and the observer's last value shows the re-run query. Small builders make rows that
 * differ only in the fields a test checks.
 */
package app.database

import app.exhibitor.items.ExhibitorDomainModel
import bravano.BravanoDBInsertModel
import com.quaderel.data.database.model.bravano.ExhibitorContactPersonDB
import com.quaderel.data.database.model.bravano.ExhibitorDB
import com.quaderel.data.storage.bravano.BravanoStorage
import com.quaderel.data.storage.bravano.`BravanoStorage$loadBravano$1`
import vk.BravanoLoadParams
import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.paging.LimitOffsetDataSource
import app.booking.dao.BookingReservationQuery
import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import app.friends.EmptyStateItem
import app.friends.NoFilterItem
import app.inbox.model.InboxMessageWithUser
import app.data.tormetor.TormeTorFormWithFields
import app.database.tormetor.TormeTorFormQuery
import app.db.TagDb
import app.pelravan.dao.PelraVanCallable
import app.quiz.dao.QuizQueryCallable
import app.quiz2.QuizWithCounters
import app.schedule.models.SessionsFilter
import app.venues.dao.VenuesCategoryQueryCallable
import app.cyteza.ResourceCategoryWithResources
import app.cyteza.CyteZaWithResources
import app.data.resources.DeleteResourceRunnable
import app.domain.resources.LoadResourcesDomainBody
import com.quaderel.data.storage.resources.ResourcesStorage
import resourcedao.ResourceCategoryQueryCallable
import app.event.model.ComponentIconDb
import business.matching.models.PelraVanMeetingWithUsers
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.friend.FriendQueryCallable
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.inbox.InboxThreadDB
import com.quaderel.data.database.model.friend.FriendInvitationDB
import com.quaderel.data.database.model.inbox.InboxMessageDB
import com.quaderel.data.database.model.pelravan.PelraVanMeetingDB
import com.quaderel.data.database.model.quiz.QuizAnswerDB
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.database.model.tormetor.TormeTorFormDB
import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB
import com.quaderel.data.database.model.user.UserDB
import com.quaderel.data.database.model.resources.ResourceCategoryDB
import com.quaderel.data.database.model.resources.ResourceDB
import com.quaderel.data.database.model.venues.VenueDB
import com.quaderel.data.database.model.venues.VenuesCategoryDB
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Accepted
import com.quaderel.domain.booking.model.BookingReservationStatusDomainModel.Pending
import com.quaderel.domain.forms.model.TormeTorFormFieldType
import com.quaderel.domain.inbox.InboxMessageState
import com.quaderel.domain.pelravan.model.PelraVanMeetingStatusDomainModel
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel.RADIO
import com.quaderel.domain.resources.ResourceType
import friendinvitation.FriendInvitationWithUser
import venues.model.VenuesCategoryWithCountDB
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaoQueriesTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own empty database; both
     * executors run tasks on the calling thread, so query results and the re-queries Room starts
     * after a write have arrived by the next line, which the assertions rely on.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDB::class.java)
        .setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** The rows the tables' foreign keys point at: one event with components 5 to 8, users u1 and u2. */
    @Before
    fun storeParents() {
        db.eventDao().insertNewEntities(listOf(EventDB(1, "Expo", "", "Hall", "public", false, 0L, 0L, "2024-01-01", "", false, false,
            null, null, null, 0.0, 0.0, "qr", "UTC", null, false, null, null, null, null, null, "#000", "#fff", "#000", "#fff", "#000", "#fff")))
        // Components 5 to 8 come from the range, each number serving as id and in the text fields,
        // e.g. 7 gives "C7" and "u7".
        db.componentDao().insertNewEntities((5..8).map { ComponentDB(it, 1, "C$it", "Component", it, false, true, "u$it", ComponentIconDb(1, "icon"), "{}") })
        // u1 and u2 are the users that the messages, meetings and invitations below refer to.
        for (id in listOf("u1", "u2")) db.userDao().saveUser(UserDB(id, "First $id", "Last $id", "qr", null, null, emptyList(), emptyList(), null))
    }

    /**
     * Day, filter and place are the same in every row and the end is always start + 30, so rows
     * differ only by id, component, status and start.
     */
    private fun reservation(id: Int, componentId: Int, status: BookingReservationStatusDomainModel, start: Long) =
        BookingReservationDB(id, componentId, 40, status, start, start + 30, BookingDayDb(1, "2026-12-14"),
            BookingFilterDb(2, "Rooms"), BookingPlaceDb(3, "A", "101"))

    /** BookingStorage's accepted reservations of a component: filter on the stored status text, start-time order, re-emission after writes. */
    @Test
    fun acceptedReservationsAreFilteredOrderedAndReEmittedAfterWrites() {
        val dao = db.bookingReservationDao()
        // Rows 1 and 3 are accepted on component 5 with starts 300 and 200, row 2 is pending and
        // row 4 belongs to component 6, so the query must yield [3, 1].
        dao.insertNewEntities(listOf(reservation(1, 5, Accepted, 300), reservation(2, 5, Pending, 100),
            reservation(3, 5, Accepted, 200), reservation(4, 6, Accepted, 50)))
        // The status is compared with the text 'accepted', so the match also shows how Accepted is
        // stored; the one argument is bound to component 5.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ORDER BY time_start ASC", 1)
            .apply { bindLong(1, 5) }
        // The observer subscribes on the calling thread and holds the first result at once; only
        // writes to booking_reservations re-run the query.
        val observer = RxRoom.createObservable(db, true, arrayOf("booking_reservations"), BookingReservationQuery(dao, query, 1)).test()
        fun ids() = (observer.values().last() as List<*>).map { (it as BookingReservationDB).id }
        assertEquals(listOf(3, 1), ids())

        // Writing id 2 again as Accepted with start 100 must change the stored row, not be
        // skipped, for 2 to appear first in the next emission.
        dao.insertNewEntities(listOf(reservation(2, 5, Accepted, 100)))
        assertEquals(listOf(2, 3, 1), ids())
        assertEquals(Accepted, ((observer.values().last() as List<*>)[0] as BookingReservationDB).status)

        // Deleting row 3 drops it from the next emission, giving [2, 1].
        dao.deleteByIds(listOf(3))
        assertEquals(listOf(2, 1), ids())
        observer.dispose()
    }

    /** FriendsStorage's invitations: the type objects round-trip through the stored text, each with its user. */
    @Test
    fun friendInvitationTypesRoundTripWithTheirUsers() {
        val dao = db.friendInvitationDao()
        // Each invitation stores a different type object, one per user.
        dao.insertNewEntities(listOf(FriendInvitationDB("u1", NoFilterItem.INSTANCE), FriendInvitationDB("u2", EmptyStateItem.INSTANCE)))

        // The query has no ORDER BY, so the result is sorted by userId to put u1 before u2.
        @Suppress("UNCHECKED_CAST")
        val invitations = (FriendQueryCallable(dao, RoomSQLiteQuery.acquire("SELECT * from friend_invitations", 0), 0).call()
            as List<FriendInvitationWithUser>).sortedBy { it.friendInvitation.userId }
        assertEquals(listOf(NoFilterItem.INSTANCE, EmptyStateItem.INSTANCE), invitations.map { it.friendInvitation.type })
        // The user relation comes back as a list; the invitation of u2 carries exactly user u2.
        assertEquals(listOf("First u2"), invitations[1].user.map { (it as UserDB).firstName })
    }

    /**
     * The one timestamp fills both date positions, messages go to thread 1 as PENDING unless told
     * otherwise, and every sender is u1.
     */
    private fun message(id: Int, createdAt: String, threadId: Int = 1, state: InboxMessageState = InboxMessageState.PENDING) =
        InboxMessageDB(id, "Message $id", null, createdAt, createdAt, threadId, "u1", state)

    /** A thread's messages page oldest first; the latest one and an upserted state are read back. */
    @Test
    fun threadMessagesPageOldestFirst() {
        // Both threads are stored before their messages are.
        db.inboxMessageAdapter().insertNewEntities(listOf(InboxThreadDB(1, null, 0, 0, null, null, false), InboxThreadDB(2, null, 0, 0, null, null, false)))
        val dao = db.inboxMessageDao()
        // The timestamps compare as text in the same order as in time; thread 1 gets messages 1 to
        // 4, dated the 3rd, 1st, 4th and 2nd, so oldest first they run 2, 4, 1, 3, while message 5
        // belongs to thread 2.
        dao.upsert(listOf(message(1, "2026-01-03T10:00"), message(2, "2026-01-01T10:00"), message(3, "2026-01-04T10:00"),
            message(4, "2026-01-02T10:00"), message(5, "2026-01-05T10:00", threadId = 2)))
        // Upserting message 2 again changes only its state, to SENT.
        dao.upsert(listOf(message(2, "2026-01-01T10:00", state = InboxMessageState.SENT)))

        @Suppress("UNCHECKED_CAST")
        val source = dao.getMessagesByThreadId(1).create() as LimitOffsetDataSource<InboxMessageWithUser>
        // Message 5 is in thread 2, so thread 1 counts 4.
        assertEquals(4, source.countItems())
        // Positions 1 and 2 of the order 2, 4, 1, 3 are messages 4 and 1.
        assertEquals(listOf(4, 1), source.loadRange(1, 2).map { it.message.id })
        // Position 0 is message 2, which now reads SENT and comes with its sender u1.
        val first = source.loadRange(0, 1).single()
        assertEquals(InboxMessageState.SENT, first.message.state)
        assertEquals("First u1", first.user.firstName)
        // The latest message of thread 1 is 3, dated the 4th.
        assertEquals(3, dao.getLatestMessageByThreadId(1).message.id)
    }

    /**
     * Every meeting runs from u1 to u2 at the same times with the same tag, so only id, component
     * and status vary.
     */
    private fun meeting(id: Int, componentId: Int, status: PelraVanMeetingStatusDomainModel) =
        PelraVanMeetingDB(id, componentId, null, "u1", "u2", status, 100L, 200L, null, TagDb(9, 1, "Table 9", "#ff0000"), null, SessionsFilter.INSTANCE)

    /**
     * The query's single argument is bound to component 5 and the results are cast to meetings
     * with their users.
     */
    private fun meetings(dao: app.pelravan.dao.PelraVanMeetingDao, sql: String, kind: Int) =
        (PelraVanCallable(dao, RoomSQLiteQuery.acquire(sql, 1).apply { bindLong(1, 5) }, kind).call() as List<*>).map { it as PelraVanMeetingWithUsers }

    /** PelraVanStorage's accepted meetings and invitations of a component, with both users and the place tag read back. */
    @Test
    fun meetingsSplitIntoAcceptedAndInvitationsWithTheirUsers() {
        val dao = db.pelraVanMeetingDao()
        dao.insertNewEntities(listOf(meeting(1, 5, PelraVanMeetingStatusDomainModel.Accepted),
            meeting(2, 5, PelraVanMeetingStatusDomainModel.Pending), meeting(3, 6, PelraVanMeetingStatusDomainModel.Accepted)))

        // single() also asserts that exactly one meeting matches: meeting 3 is accepted but on
        // component 6.
        val accepted = meetings(dao, "SELECT * FROM bm_meetings WHERE componentId = ? AND status = 'accepted' ", 1).single()
        // Comparing with a freshly built row shows every field, the tag included, reads back as
        // written.
        assertEquals(meeting(1, 5, PelraVanMeetingStatusDomainModel.Accepted), accepted.meeting)
        assertEquals(listOf("u2"), accepted.toUser.map { (it as UserDB).id })
        assertEquals(listOf("u1"), accepted.fromUser.map { (it as UserDB).id })
        // Only the pending meeting 2 matches the != 'accepted' query for component 5.
        assertEquals(listOf(2), meetings(dao, "SELECT * FROM bm_meetings WHERE componentId = ? AND status != 'accepted'", 0).map { it.meeting.id })
    }

    /** TormeTorStorage's default lead form: drafts are skipped and a field written to the form re-emits it. */
    @Test
    fun defaultLeadFormReEmitsWhenItsFieldsChange() {
        // Both forms are default for component 5 and only the draft flag differs, so only Visitors
        // passes the query.
        db.tormeTorFormDao().insertNewEntities(listOf(TormeTorFormDB(1, 5, 0, "Draft", "{}", true, true, 1, 1),
            TormeTorFormDB(2, 5, 1, "Visitors", "{}", true, false, 1, 1)))
        // Both the fields table and the forms table are observed, so a write to either re-runs the
        // query.
        val observer = RxRoom.createObservable(db, false, arrayOf("lead_scan_form_fields", "lead_scan_forms"),
            TormeTorFormQuery(db.tormeTorFormDao(), RoomSQLiteQuery.acquire("SELECT * FROM lead_scan_forms WHERE isDefault = 1 AND isDraft = 0 LIMIT 1", 0), 2)).test()
        fun form() = (observer.values().last() as List<*>).single() as TormeTorFormWithFields
        assertEquals("Visitors", form().form.title)
        assertEquals(0, form().fields.size)

        // The field's third argument is 2, the id of the Visitors form, so the new field is
        // attached to that form.
        db.tormeTorFormFieldDao().insertNewEntities(listOf(TormeTorFormFieldDB(7, "company", 2, 0, "Company", TormeTorFormFieldType.TEXT)))
        assertEquals(listOf("Company"), form().fields.map { (it as TormeTorFormFieldDB).label })
        observer.dispose()
    }

    /**
     * The quiz id is used again as the third argument; the mode, the component and the completed
     * flag are the parts that vary.
     */
    private fun quiz(id: Int, componentId: Int, mode: String, completed: Boolean) =
        QuizDB(id, componentId, id, "Quiz $id", mode, true, 2, completed, false, false, 1)

    /**
     * Builds one ? per mode in the IN list; for ("quiz", "survey") the SQL ends IN (?,?), takes 4
     * arguments, and binds component 5 to the first, isCompleted 0 to the second and the modes to
     * the third and fourth.
     */
    private fun quizzes(vararg modes: String): List<String> {
        // LEFT JOINs keep quizzes without questions or responses, and COUNT(DISTINCT
        // ...quizQuestionId) counts a question once however many of its answers were chosen.
        val sql = "SELECT QUIZZES.*, COUNT(DISTINCT RESPONSES.quizQuestionId) as responseCounter FROM quizzes QUIZZES LEFT JOIN quiz_questions QUESTIONS ON QUIZZES.quiz_id = QUESTIONS.quizId LEFT JOIN quiz_answers ANSWERS ON QUESTIONS.quiz_question_id = ANSWERS.quizQuestionId LEFT JOIN quiz_responses RESPONSES ON ANSWERS.quiz_answer_id = RESPONSES.quizAnswerId WHERE QUIZZES.componentId = ? AND QUIZZES.isCompleted = ? AND QUIZZES.mode IN (${modes.joinToString(",") { "?" }}) GROUP BY QUIZZES.quiz_id"
        val query = RoomSQLiteQuery.acquire(sql, modes.size + 2).apply {
            bindLong(1, 5)
            bindLong(2, 0)
            modes.forEachIndexed { i, mode -> bindString(i + 3, mode) }
        }
        // Each result is formatted as "id:responseCounter", e.g. "1:1".
        return (QuizQueryCallable(db.quizDao(), query, 1).call() as List<*>).map { (it as QuizWithCounters).let { q -> "${q.quiz.id}:${q.responseCounter}" } }
    }

    /** QuizStorage.observeQuizzes: component, completion and mode filters, with the count of answered questions. */
    @Test
    fun quizzesAreFilteredAndCountAnsweredQuestions() {
        // Quiz 3 is completed and quiz 4 belongs to component 6, so neither ever matches.
        db.quizDao().insertNewEntities(listOf(quiz(1, 5, "quiz", false), quiz(2, 5, "survey", false), quiz(3, 5, "quiz", true), quiz(4, 6, "quiz", false)))
        db.quizQuestionDao().insertNewEntities(listOf(QuizQuestionDB(10, 1, "Q10", RADIO, 0), QuizQuestionDB(11, 1, "Q11", RADIO, 1)))
        db.quizAnswerDao().insertNewEntities(listOf(QuizAnswerDB(100, 10, "A", true, RADIO, 0), QuizAnswerDB(101, 10, "B", false, RADIO, 1),
            QuizAnswerDB(110, 11, "C", true, RADIO, 0)))
        // Both responses hit answers of question 10 and question 11 has none, so quiz 1 counts 1
        // answered question, not 2.
        db.quizResponseDao().insertNewEntities(listOf(QuizResponseDB(100, 10, null), QuizResponseDB(101, 10, null)))

        assertEquals(listOf("1:1"), quizzes("quiz"))
        // GROUP BY sets no row order, so the result is sorted; quiz 2 has no questions, so the
        // LEFT JOIN gives it 0.
        assertEquals(listOf("1:1", "2:0"), quizzes("quiz", "survey").sorted())
    }

    private fun venue(id: Int, categoryId: Int) = VenueDB(id, categoryId, "Venue $id", "", "", "0", "0", "", null, "#000000", "#ffffff", ComponentIconDb(1, "icon"), "#000000", null)

    /** VenuesStorage.observeVenuesCategoriesWithCount: one component, by `order`, only categories holding venues. */
    private fun observeWithCount(componentId: Int) = RxRoom.createObservable(db, true, arrayOf("venues_categories", "venues"),
        VenuesCategoryQueryCallable(db.venuesCategoryDao(), RoomSQLiteQuery.acquire("SELECT venues_categories.*, COUNT(venues.venuesCategoryId) AS venuesCount FROM venues_categories JOIN venues ON venues.venuesCategoryId=venues_categories.venues_category_id WHERE componentId=? GROUP BY venues_categories.venues_category_id ORDER BY venues_categories.`order`", 1)
            .apply { bindLong(1, componentId.toLong()) }, 1)).test()

    /**
     * Formats each category as "name:venuesCount".
     */
    private fun names(list: Any) = (list as List<*>).map { (it as VenuesCategoryWithCountDB).let { c -> "${c.category.name}:${c.venuesCount}" } }

    @Test
    fun venueCategoriesWithCountAreOrderedFilteredAndReEmittedAfterAWrite() {
        // Categories 1 to 3 belong to component 7 with order 2, 1 and 0; category 4 belongs to
        // component 8.
        db.venuesCategoryDao().insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Halls", 2), VenuesCategoryDB(2, 7, "Rooms", 1),
            VenuesCategoryDB(3, 7, "Empty", 0), VenuesCategoryDB(4, 8, "Other event", 0)))
        // Venues 10 and 11 go to category 1, 12 to category 2 and 13 to category 4; category 3
        // stays empty.
        db.venueDao().insertNewEntities(listOf(venue(10, 1), venue(11, 1), venue(12, 2), venue(13, 4)))

        val observer = observeWithCount(7)
        // Rooms (order 1) comes before Halls (order 2); the inner JOIN drops Empty, and Other
        // event is on component 8.
        assertEquals(listOf("Rooms:1", "Halls:2"), names(observer.values().last()))

        // A venue in category 3 makes Empty appear, first because its order is 0.
        db.venueDao().insertNewEntities(listOf(venue(14, 3)))
        assertEquals(listOf("Empty:1", "Rooms:1", "Halls:2"), names(observer.values().last()))
        observer.dispose()
    }

    /** The base DAO's upsert: a row whose insert is ignored (-1) is updated instead, new rows are added. */
    @Test
    fun upsertUpdatesStoredRowsAndInsertsNewOnes() {
        db.venuesCategoryDao().insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Halls", 2)))
        db.venueDao().insertNewEntities(listOf(venue(10, 1), venue(11, 1)))
        // Category 1 comes again with a new name and order 0, alongside the new category 2.
        db.venuesCategoryDao().insertNewEntities(listOf(VenuesCategoryDB(1, 7, "Main halls", 0), VenuesCategoryDB(2, 7, "Rooms", 1)))
        db.venueDao().insertNewEntities(listOf(venue(12, 2)))

        // The count 2 shows venues 10 and 11 still point to category 1 after its rewrite, and
        // order 0 now puts it before Rooms.
        assertEquals(listOf("Main halls:2", "Rooms:1"), names(observeWithCount(7).values().last()))
    }

    /** ResourcesStorage.observeResources: a component's categories, each with its resources, again after a resource is written. */
    @Test
    fun resourceCategoriesComeWithTheirResources() {
        // Guides and Maps belong to component 5, Other to component 6.
        db.resourceCategoryDao().insertNewEntities(listOf(ResourceCategoryDB(1, "Guides", 5, 0, "", ""), ResourceCategoryDB(2, "Maps", 5, 1, "", ""), ResourceCategoryDB(3, "Other", 6, 0, "", "")))
        fun resource(id: Int, categoryId: Int) = ResourceDB(id, "R$id", categoryId, id, ResourceType.WWW, null, null, "https://example.org", "", "")
        // Guides gets R10 and R11, Other gets R12, and Maps stays empty.
        db.resourceDao().insertNewEntities(listOf(resource(10, 1), resource(11, 1), resource(12, 3)))
        // The query reads categories only; their resources come as a relation, so the resource
        // table is observed as well.
        val observer = RxRoom.createObservable(db, true, arrayOf("resources", "resource_categories"), ResourceCategoryQueryCallable(db.resourceCategoryDao(),
            RoomSQLiteQuery.acquire("SELECT * FROM resource_categories WHERE eventComponentId=?", 1).apply { bindLong(1, 5) }, 1)).test()
        fun titles() = (observer.values().last() as List<*>).map { (it as ResourceCategoryWithResources).let { c -> c.category.name + c.resources.map { r -> (r as ResourceDB).title } } }
        // Maps is listed with an empty list, as the relation does not filter out categories; Other
        // is on component 6.
        assertEquals(listOf("Guides[R10, R11]", "Maps[]"), titles())

        db.resourceDao().insertNewEntities(listOf(resource(13, 2)))
        // Writing only to the resources table re-runs the category query, adding R13 under Maps.
        assertEquals(listOf("Guides[R10, R11]", "Maps[R13]"), titles())

        // ResourcesStorage.loadResources stores a load by replacing the component's rows, and only its.
        val storage = ResourcesStorage(null, db, db.resourceDao(), db.resourceCategoryDao())
        // Load 1 of component 5 brings one new category, 4, holding resource 14.
        db.runInTransaction(DeleteResourceRunnable(storage, LoadResourcesDomainBody(1, 5),
            CyteZaWithResources(arrayListOf(ResourceCategoryDB(4, "New", 5, 0, "", "")), arrayListOf(resource(14, 4)))))
        // Guides and Maps are gone and only the loaded category remains for component 5.
        assertEquals(listOf("New[R14]"), titles())
        // The category of component 6 is still stored.
        db.query("SELECT name FROM resource_categories WHERE eventComponentId=6", null).use { assertEquals(1, it.count) }
        observer.dispose()
    }

    /** A load keeps the exhibitors the server lists, with the listed contact persons, and removes the component's others. */
    @Test
    fun loadedExhibitorsReplaceTheComponentsStoredOnes() {
        // Every exhibitor belongs to component 5; only id and name vary.
        fun exhibitor(id: Int, name: String) = ExhibitorDB(id, "x$id", 5, false, id, name, "", "", false, "", "", "", false,
            null, null, null, null, null, null, null, null, emptyList(), null, null, null)
        fun person(id: Int, exhibitorId: Int) = ExhibitorContactPersonDB(id, exhibitorId, 0, "P$id", "", "", "", "", null, null, null, null, null)
        val storage = BravanoStorage(null, db, db.exhibitorDao(), db.exhibitorContactPersonDao(), db.exhibitorContactUserDao(), db.exhibitorAttachmentDao())
        // Exhibitors 1 and 2 are stored before the load, with persons 10 and 20.
        db.exhibitorDao().insertNewEntities(listOf(exhibitor(1, "Gone"), exhibitor(2, "Old")))
        db.exhibitorContactPersonDao().insertNewEntities(listOf(person(10, 1), person(20, 2)))

        // The load for event 1, component 5 lists exhibitor 2 under a new name, a new exhibitor 3
        // and one person, 30, for exhibitor 3.
        `BravanoStorage$loadBravano$1`(storage, BravanoLoadParams(1, 5)).invoke(BravanoDBInsertModel(
            arrayListOf(exhibitor(2, "New"), exhibitor(3, "Added")), arrayListOf(person(30, 3)), arrayListOf(), arrayListOf()))

        val stored = storage.observeBravano(5).blockingFirst() as List<*>
        // Exhibitor 1 is gone, 2 carries its new name and 3 is added.
        assertEquals(listOf(2 to "New", 3 to "Added"), stored.map { (it as ExhibitorDomainModel).let { e -> e.id to e.name } })
        // Asked for exhibitors 1 to 3, getDeletedContactPersons yields only person 30, the one the
        // load listed; persons 10 and 20 from before the load do not show.
        assertEquals(listOf(30), db.exhibitorContactPersonDao().getDeletedContactPersons(listOf(1, 2, 3)))
    }
}
