/*
 * Reconciles the stored booking reservations of one component with a freshly loaded remote list,
 * and records reminder events for the result. run reads the stored ids, deletes those the helper
 * reports as removed, and inserts the remote rows. It then reads back canceled and accepted rows
 * through loadReservations. Deleted ids and canceled rows become BookingDeleted events, and
 * accepted rows become BookingAdded events, all appended to the caller's reminderUpdates list.
 * Every query blocks the calling thread, so run must not be called inside a suspending
 * transaction.
 */
package app.adapters

import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.booking.requests.LoadBookingReservationsDomainBody
import app.data.booking.BookingDayDb
import app.data.booking.BookingFilterDb
import app.data.booking.BookingPlaceDb
import booking.BookingAdded
import booking.BookingDeleted
import com.quaderel.data.database.model.booking.BookingReservationDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.storage.booking.BookingStorage
import converters.Converters
import urlutil.e_2

/**
 * reminderUpdates is only appended to, never cleared. Events pile up in the caller's list in this
 * order: deleted ids, then canceled rows, then accepted rows.
 */
class ReservationSyncTask(
    private val storage: BookingStorage,
    private val body: LoadBookingReservationsDomainBody,
    private val remoteReservations: List<BookingReservationDB>,
    private val reminderUpdates: ArrayList<Any>
) : Runnable {

    override fun run() {
        val dao = storage.reservationDao
        val database = dao.database
        val componentId = body.componentId.toLong()

        // The argument 1 is the number of bind slots and matches the single placeholder. The
        // acquired query must be released after use, which the finally below does.
        val idsQuery = RoomSQLiteQuery.acquire(
            "SELECT booking_reservation_id FROM booking_reservations WHERE component_id = ?",
            1
        )
        idsQuery.bindLong(1, componentId)
        database.assertNotSuspendingTransaction()
        val idsCursor = DBUtil.query(database, idsQuery, false, null)
        val localIds = try {
            val ids = ArrayList<Int?>(idsCursor.count)
            while (idsCursor.moveToNext()) {
                // A null id is kept as a null entry rather than skipped, so the list has one
                // element per stored row.
                ids.add(if (idsCursor.isNull(0)) null else idsCursor.getInt(0))
            }
            ids
        } finally {
            idsCursor.close()
            idsQuery.release()
        }

        val remoteIds = remoteReservations.map { it.id }
        // Stored reservations that are not part of the remote list any more
        val removedIds = e_2.intsNotIn(localIds, remoteIds)
        // Deleting comes before inserting the remote rows. The status queries below therefore see
        // exactly the remote set for this component, plus any stored rows the helper did not
        // report.
        dao.deleteByIds(removedIds)
        dao.insertNewEntities(remoteReservations)

        // Each element is cast to Number, so a non-numeric element would throw ClassCastException
        // here, after the database has already been changed.
        reminderUpdates.addAll(removedIds.map { BookingDeleted((it as Number).toInt()) })

        // This runs after the insert, so the canceled and accepted reads reflect the statuses just
        // written from the remote list. Two rows with other statuses produce no event.
        val canceled = loadReservations(
            "SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'canceled' ",
            componentId
        )
        reminderUpdates.addAll(canceled.map { BookingDeleted(it.id) })

        val accepted = loadReservations(
            "SELECT * FROM booking_reservations WHERE component_id = ? AND status = 'accepted' ",
            componentId
        )
        reminderUpdates.addAll(
            accepted.map { BookingAdded(DataModelMapper.toDomainBookingReservation(it)) }
        )
    }

    // Reads all reservation rows of the given query inside a transaction.
    private fun loadReservations(sql: String, componentId: Long): List<BookingReservationDB> {
        val dao = storage.reservationDao
        val database = dao.database
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, componentId)
        database.assertNotSuspendingTransaction()
        // The rows are read inside a transaction, so the cursor sees one consistent snapshot of
        // the table.
        database.beginTransaction()
        try {
            val cursor = DBUtil.query(database, query, false, null)
            try {
                // Column positions are looked up once, before the loop. A missing column throws
                // IllegalArgumentException and ends the transaction without marking it successful.
                val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_reservation_id")
                val componentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "component_id")
                val sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "booking_session_id")
                val statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                val timeStartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_start")
                val timeEndIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time_end")
                val dayIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_id")
                val dayDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "day_date")
                val filterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id")
                val filterNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_name")
                val placeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_id")
                val placeBuildingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_buildingName")
                val placeRoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "place_roomName")
                val result = ArrayList<BookingReservationDB>(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    val rowComponentId = cursor.getInt(componentIdIndex)
                    val sessionId = cursor.getInt(sessionIdIndex)
                    // The stored status text is turned back into the status type by Converters.
                    val status = Converters.toBookingReservationStatus(cursor.getString(statusIndex))
                    val timeStart = cursor.getLong(timeStartIndex)
                    val timeEnd = cursor.getLong(timeEndIndex)
                    // The embedded day counts as absent only when both of its columns are null. If
                    // just one is null, a BookingDayDb is still built from whatever the cursor
                    // returns.
                    val day = if (cursor.isNull(dayIdIndex) && cursor.isNull(dayDateIndex)) {
                        null
                    } else {
                        BookingDayDb(cursor.getInt(dayIdIndex), cursor.getString(dayDateIndex))
                    }
                    val filter = if (cursor.isNull(filterIdIndex) && cursor.isNull(filterNameIndex)) {
                        null
                    } else {
                        BookingFilterDb(cursor.getInt(filterIdIndex), cursor.getString(filterNameIndex))
                    }
                    // The place is treated as absent only when all three of its columns are null.
                    val place = if (cursor.isNull(placeIdIndex) && cursor.isNull(placeBuildingIndex)
                        && cursor.isNull(placeRoomIndex)
                    ) {
                        null
                    } else {
                        BookingPlaceDb(
                            cursor.getInt(placeIdIndex),
                            cursor.getString(placeBuildingIndex),
                            cursor.getString(placeRoomIndex)
                        )
                    }
                    result.add(
                        BookingReservationDB(
                            id, rowComponentId, sessionId, status, timeStart, timeEnd, day!!, filter!!, place!!
                        )
                    )
                }
                // Success is marked only after every row has been read. If anything throws
                // earlier, endTransaction finishes the transaction without committing.
                database.setTransactionSuccessful()
                return result
            } finally {
                // The inner finally closes the cursor and releases the query before the outer one
                // ends the transaction, so endTransaction always runs after the cursor is closed.
                cursor.close()
                query.release()
            }
        } finally {
            database.endTransaction()
        }
    }
}
