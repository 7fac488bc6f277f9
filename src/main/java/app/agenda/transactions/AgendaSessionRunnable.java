/*
 * Runs one of two database write sequences for a session against the DAOs held by a
 * SessionsStorage, selected by kind. Kind 0 inserts event days, sessions and speakers. It then
 * deletes the speaker-join rows for the given session id and re-inserts them from the model, and
 * does the same delete-then-insert for tickets. Any other kind inserts the model's sessions,
 * rewrites the my-session rows for the id inside a transaction, and then deletes that id's
 * attendances. All inputs are captured in final fields at construction.
 */
package app.agenda.transactions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AgendaSessionInsertModel;

import com.quaderel.data.database.dao.session.AgendaSessionTicketDao;
import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.dao.session.SessionDaoImpl;
import com.quaderel.data.database.dao.session.SessionSpeakerJoinDao;
import com.quaderel.data.storage.agenda.SessionsStorage;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AgendaSessionRunnable implements Runnable {

    /**
     * 0 selects the full agenda import branch in run; every other value selects the session and
     * my-session branch.
     */
    public final int kind;

    public final SessionsStorage owner;

    public final AgendaSessionInsertModel model;

    /**
     * On kind 0 this is bound as the first parameter of the join and ticket delete statements;
     * otherwise it is passed to the my-session and attendance calls.
     */
    public final int sessionId;

    public AgendaSessionRunnable(SessionsStorage sessionsStorage, AgendaSessionInsertModel agendaSessionInsertModel, int sessionId, int kind) {
        this.kind = kind;
        this.owner = sessionsStorage;
        this.model = agendaSessionInsertModel;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int sessionId = this.sessionId;
        AgendaSessionInsertModel agendaSessionInsertModel = this.model;
        SessionsStorage sessionsStorage = this.owner;
        switch (kind) {
            case 0: {
                // Only owner is checked on this branch, so a null model here throws when eventDays
                // is read.
                Intrinsics.checkNotNullParameter(sessionsStorage, "this$0");
                List eventDays = agendaSessionInsertModel.eventDays;
                // Days, sessions and speakers go in first, ahead of the join and ticket rows
                // written below.
                sessionsStorage.scheduleDao.insertNewEntities(eventDays);
                sessionsStorage.sessionDao.insertNewEntities(agendaSessionInsertModel.sessions);
                sessionsStorage.speakerDao.insertNewEntities(agendaSessionInsertModel.speakers);
                SessionSpeakerJoinDao joinDao = sessionsStorage.sessionSpeakerJoinDao;
                RoomDatabase joinDatabase = joinDao.__db;
                // Throws if called from inside a Room suspending transaction, where this blocking
                // statement must not run.
                joinDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement joinDeleteStatement = joinDao.__preparedStmtOfDeleteBySessionId;
                // Acquires the DAO's shared compiled delete statement, which must be released in
                // the finally block so later callers can reuse it.
                SupportSQLiteStatement joinStatement = joinDeleteStatement.acquire();
                // Widened to long once and reused as the first parameter of both delete
                // statements.
                long id = sessionId;
                joinStatement.bindLong(1, id);
                // Only the delete runs in this transaction. The re-insert below runs after it
                // ends, so an insert that throws leaves the old join rows already deleted unless a
                // transaction opened by the caller covers the whole run.
                joinDatabase.beginTransaction();
                try {
                    joinStatement.executeUpdateDelete();
                    joinDatabase.setTransactionSuccessful();
                } finally {
                    // Keeps the delete only if setTransactionSuccessful was reached, then returns
                    // the statement to the DAO even when the update threw.
                    joinDatabase.endTransaction();
                    joinDeleteStatement.release(joinStatement);
                }
                // The new join rows take the place of those just deleted for this session.
                joinDao.insertNewEntities(agendaSessionInsertModel.speakerSessionJoin);
                AgendaSessionTicketDao ticketDao = sessionsStorage.sessionTicketDao;
                RoomDatabase ticketDatabase = ticketDao.__db;
                ticketDatabase.assertNotSuspendingTransaction();
                // Follows the same acquire, bind, transaction and release steps as the join
                // delete, this time clearing the session's ticket rows.
                SharedSQLiteStatement ticketDeleteStatement = ticketDao.__preparedStmtOfClearQuery;
                SupportSQLiteStatement ticketStatement = ticketDeleteStatement.acquire();
                ticketStatement.bindLong(1, id);
                ticketDatabase.beginTransaction();
                try {
                    ticketStatement.executeUpdateDelete();
                    ticketDatabase.setTransactionSuccessful();
                } finally {
                    ticketDatabase.endTransaction();
                    ticketDeleteStatement.release(ticketStatement);
                }
                ticketDao.insertNewEntities(agendaSessionInsertModel.tickets);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(sessionsStorage, "this$0");
                Intrinsics.checkNotNullParameter(agendaSessionInsertModel, "$agendaSessionInsertModel");
                // Sessions are inserted first; the my-session rows for sessionId are then rebuilt
                // from the same list inside one transaction.
                SessionDaoImpl sessionDao = sessionsStorage.sessionDao;
                List list = agendaSessionInsertModel.sessions;
                sessionDao.insertNewEntities(list);
                MySessionDao mySessionDao = sessionsStorage.mySessionDao;
                RoomDatabase database = mySessionDao.__db;
                database.beginTransaction();
                try {
                    // Called statically with the DAO as its first argument, so it runs inside the
                    // transaction begun above and is rolled back if it throws.
                    MySessionDao.replaceForEvent(mySessionDao, sessionId, list);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Attendance rows for sessionId are deleted after the my-session transaction has
                // ended, outside it.
                sessionsStorage.attendanceDao.deleteSessionAttendances(sessionId);
                return;
            }
        }
    }
}
