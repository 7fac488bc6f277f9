/*
 * Performs one of four small agenda writes against a SessionsStorage, casting the payload to the
 * type the chosen branch needs. The two constructors differ only in argument order and set the
 * same three fields. The attendance branch turns domain attendances into database rows tagged with
 * the event and user, then updates my-session rows in a transaction. AttendanceTransactionCallable
 * runs that branch inside runInTransaction.
 */
package app.agenda.transactions;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.agenda.AlreNorPostWithUserDB;
import app.agenda.tickets.DeleteAgendaSessionTicketDomainBody;
import app.domain.attendance.SessionAttendanceDomainModel;
import app.schedule.ChangeMyScheduleDomainBody;
import app.ticket.holder.AgendaSessionTicketWithReservation;

import com.quaderel.data.database.dao.session.MySessionDao;
import com.quaderel.data.database.model.attendee.SessionAttendanceDB;
import com.quaderel.data.database.model.session.AgendaSessionTicketDB;
import com.quaderel.data.database.model.session.MySessionDB;
import com.quaderel.data.database.model.user.UserDB;
import com.quaderel.data.storage.agenda.SessionsStorage;

import app.agenda.dao.AgendaSessionTicketReservationDao;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Transactional writes related to agenda persistence and its dependencies.
 */
public final class AgendaWriteRunnable implements Runnable {

    // 0: store a ticket with its reservation, 1: remove a ticket, 2: store a discussion post,
    // otherwise: apply attendance changes
    public final int kind;
    public final SessionsStorage owner;
    /**
     * Its runtime type must match kind, or run throws ClassCastException at the first cast; for
     * example, kind 1 given a ticket-with-reservation object fails before anything is written.
     */
    public final Object payload;

    public AgendaWriteRunnable(SessionsStorage sessionsStorage, Object obj, int kind) {
        this.kind = kind;
        this.owner = sessionsStorage;
        this.payload = obj;
    }

    /**
     * Identical to the other constructor with owner and payload swapped, so callers can pass
     * either order.
     */
    public AgendaWriteRunnable(Object obj, SessionsStorage sessionsStorage, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.owner = sessionsStorage;
    }

    @Override
    public final void run() {
        SessionsStorage owner = this.owner;
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                // The cast runs before the null check on owner, so a payload of the wrong type
                // fails first.
                AgendaSessionTicketWithReservation ticketWithReservation = (AgendaSessionTicketWithReservation) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AgendaSessionTicketDB ticket = ticketWithReservation.ticket;
                // With no ticket, only the reservation is stored. With a ticket, the my-session
                // row for its session is ensured before the ticket itself is stored.
                if (ticket != null) {
                    MySessionDB mySession = new MySessionDB(ticket.agendaSessionId);
                    owner.mySessionDao.insertIfMissing(mySession);
                    owner.sessionTicketDao.insertIfMissing(ticket);
                }
                // Runs whether or not ticket was null.
                owner.ticketReservationDao.insertIfMissing(ticketWithReservation.reservation);
                return;
            }
            case 1: {
                DeleteAgendaSessionTicketDomainBody domainBody = (DeleteAgendaSessionTicketDomainBody) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(domainBody, "$domainBody");
                MySessionDao mySessionDao = owner.mySessionDao;
                int sessionId = domainBody.sessionId;
                // Runs on its own before the transaction below begins, so the my-session row stays
                // deleted even if the reservation delete then fails, unless a caller's transaction
                // wraps run.
                mySessionDao.deleteMySessionById(sessionId);
                AgendaSessionTicketReservationDao reservationDao = owner.ticketReservationDao;
                RoomDatabase database = reservationDao.database;
                database.assertNotSuspendingTransaction();
                SharedSQLiteStatement deleteStatement = reservationDao.ticketReservationDeleter;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // The session id fills the delete statement's only bound parameter.
                statement.bindLong(1, sessionId);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The statement is released after the transaction ends, whether or not the
                    // delete succeeded.
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                return;
            }
            case 2: {
                AlreNorPostWithUserDB postWithUser = (AlreNorPostWithUserDB) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                UserDB user = postWithUser.user;
                // A post without a user still has its post inserted on the next line.
                if (user != null) {
                    owner.userDao.saveUser(user);
                }
                owner.sessionSpeakerDao.insertEntity(postWithUser.alreNorPost);
                return;
            }
            default: {
                ChangeMyScheduleDomainBody argument = (ChangeMyScheduleDomainBody) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(argument, "$argument");
                int eventId = argument.eventId;
                String userUuid = argument.userId;
                List attendances = argument.attendances;
                // attendances gets its own check because a non-null body can still hold a null
                // list.
                Intrinsics.checkNotNullParameter(attendances, "attendances");
                // Builds one row per attendance, presized to the list size; each row copies the
                // session id, action type and update time and adds the body's event id and user
                // id.
                ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(attendances, 10));
                for (SessionAttendanceDomainModel attendance : (List<SessionAttendanceDomainModel>) attendances) {
                    list.add(new SessionAttendanceDB(attendance.agendaSessionId, eventId, attendance.actionType, attendance.updatedAt, userUuid));
                }
                // Attendance rows are written before the my-session rows are changed from the same
                // domain list.
                owner.attendanceDao.insertSessionAttendances(list);
                MySessionDao mySessionDao = owner.mySessionDao;
                RoomDatabase database = mySessionDao.__db;
                database.beginTransaction();
                try {
                    // Reads the domain models rather than the converted rows, and runs inside the
                    // transaction begun above, rolling back with it if it throws.
                    MySessionDao.applyAttendanceChanges(mySessionDao, attendances);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return;
            }
        }
    }
}
