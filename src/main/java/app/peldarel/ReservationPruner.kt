/*
 * Brings the local agenda session and event ticket reservation tables in line with a fresh
 * UserTicketReservations snapshot. run prunes each table in turn and only then hands the
 * snapshot's lists to the two DAOs and ticketMapper to store. Each prune reads every stored ID
 * through a pooled Room query, subtracts the snapshot's IDs and deletes what is left in one
 * transaction. The two prune methods differ only in table, column, DAO and snapshot list.
 */
package app.peldarel

import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import com.quaderel.data.storage.ticket.TicketStorage
import app.ticket.holder.UserTicketReservations

/**
 * Deletes the locally stored agenda session and event ticket reservations
 * whose IDs are missing from [reservations], then stores the agenda session
 * reservations, event reservations and event add-ons of [reservations].
 *
 * Both tables are pruned before anything is stored.
 */
class ReservationPruner(
    val ticketStorage: TicketStorage,
    val reservations: UserTicketReservations,
) : Runnable {
    override fun run() {
        pruneAgendaSessionReservations()
        pruneEventReservations()

        ticketStorage.agendaTicketDao.insertNewEntities(reservations.agendaSessionTicketReservations)
        ticketStorage.eventTicketDao.insertNewEntities(reservations.eventTicketReservationsInsertModel.eventTicketReservations)
        // Event add-ons are stored here but have no prune step in this class.
        ticketStorage.ticketMapper.insertNewEntities(reservations.eventTicketReservationsInsertModel.eventAddons)
    }

    private fun pruneAgendaSessionReservations() {
        // prune: IDs stored locally, minus the IDs in the given reservations
        val query = RoomSQLiteQuery.acquire(
            "SELECT agenda_session_ticket_reservation_id FROM agenda_session_ticket_reservations",
            0
        )
        val database = ticketStorage.agendaTicketDao.database
        // Room's guard against blocking database calls from inside a suspending transaction; it
        // throws instead of running the query.
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        val localIds = try {
            // Pre-sized to the row count; a NULL column value is kept as null so the subtraction
            // below still sees it.
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            // The cursor is closed and the pooled query released even if reading rows throws.
            cursor.close()
            query.release()
        }
        // List subtraction removes every local ID found in the snapshot, e.g. local [1, 2, 3]
        // minus new [2] leaves [1, 3]; an empty result skips the delete, so no empty IN () is ever
        // built.
        val newIds = reservations.agendaSessionTicketReservations.map { it.id }
        (localIds - newIds).takeIf { it.isNotEmpty() }?.let { idsToPrune ->
            database.assertNotSuspendingTransaction()
            val builder = StringBuilder(
                "DELETE FROM agenda_session_ticket_reservations WHERE agenda_session_ticket_reservation_id IN ("
            )
            // Appends one comma-separated placeholder per ID, so [1, 3] ends as IN (?,?) once the
            // parenthesis is added.
            StringUtil.appendPlaceholders(builder, idsToPrune.size)
            val statement = database.compileStatement(builder.append(")").toString())
            // SQLite bind indexes start at 1 and follow the order of idsToPrune.
            var index = 1
            for (id in idsToPrune) {
                if (id == null) {
                    // A NULL inside an IN list equals no row, so a null ID is bound but deletes
                    // nothing.
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, id.toLong())
                }
                index++
            }
            // The delete is kept only if setTransactionSuccessful is reached; if
            // executeUpdateDelete throws, endTransaction rolls it back.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    /**
     * Same steps as the agenda prune, run against the event reservation table through the event
     * DAO's database.
     */
    private fun pruneEventReservations() {
        // prune: IDs stored locally, minus the IDs in the given reservations
        val query = RoomSQLiteQuery.acquire("SELECT event_ticket_reservation_id FROM event_ticket_reservations", 0)
        val database = ticketStorage.eventTicketDao.database
        database.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(database, query, false, null)
        val localIds = try {
            val ids = ArrayList<Int?>(cursor.count)
            while (cursor.moveToNext()) {
                ids.add(if (cursor.isNull(0)) null else cursor.getInt(0))
            }
            ids
        } finally {
            cursor.close()
            query.release()
        }
        // Only eventTicketReservations IDs count as kept; e.g. local [4, 5] minus new [5] deletes
        // row 4.
        val newIds = reservations.eventTicketReservationsInsertModel.eventTicketReservations.map { it.id }
        (localIds - newIds).takeIf { it.isNotEmpty() }?.let { idsToPrune ->
            database.assertNotSuspendingTransaction()
            val builder = StringBuilder(
                "DELETE FROM event_ticket_reservations WHERE event_ticket_reservation_id IN ("
            )
            StringUtil.appendPlaceholders(builder, idsToPrune.size)
            val statement = database.compileStatement(builder.append(")").toString())
            var index = 1
            for (id in idsToPrune) {
                if (id == null) {
                    statement.bindNull(index)
                } else {
                    statement.bindLong(index, id.toLong())
                }
                index++
            }
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}
