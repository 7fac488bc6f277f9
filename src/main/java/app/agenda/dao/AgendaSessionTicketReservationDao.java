/*
 * Stores agenda session ticket reservations through Room and wraps each write in its own database
 * transaction. Single and batch upserts go through agendaSessionTicketUpserter, id-returning
 * inserts go through socialMediaInserter, and the insert-if-missing paths defer to BaseEntityDao
 * while this class supplies the transaction around them. Every method follows the same pattern:
 * begin, mark successful, then end in a finally block. A thrown exception therefore leaves the
 * transaction unmarked, and endTransaction rolls its changes back.
 */
package app.agenda.dao;

import androidx.room.RoomDatabase;

import com.quaderel.data.database.dao.socialmedia.DatabaseEntityInsertionAdapter;
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB;

import app.database.insert.DeleteQuery;
import app.database.dao.BaseEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class AgendaSessionTicketReservationDao extends BaseEntityDao {

    public final RoomDatabase database;
    public final DeleteQuery ticketReservationDeleter;
    public final DatabaseEntityInsertionAdapter socialMediaInserter;
    public final AgendaSessionTicketReservationDeleteOrUpdateAdapter agendaSessionTicketUpserter;

    /**
     * The helpers are built once here against the same RoomDatabase, so every write from this DAO
     * runs in that database's transactions.
     */
    public AgendaSessionTicketReservationDao(RoomDatabase database) {
        this.database = database;
        this.socialMediaInserter = new DatabaseEntityInsertionAdapter(this, database, 2);
        new AgendaSessionTicketReservationDeleteOrUpdateAdapter(database, 0);
        this.agendaSessionTicketUpserter = new AgendaSessionTicketReservationDeleteOrUpdateAdapter(database, 1);
        this.ticketReservationDeleter = new DeleteQuery(database, 10);
    }

    @Override
    public final void insertEntity(Object upsertableModel) {
        AgendaSessionTicketReservationDB agendaSessionTicketReservationDB = (AgendaSessionTicketReservationDB) upsertableModel;
        RoomDatabase roomDatabase = this.database;
        // Room throws here if the calling thread is inside a suspending transaction, rather than
        // opening a blocking transaction within it.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.agendaSessionTicketUpserter.handle(agendaSessionTicketReservationDB);
            // Only reached if handle returns normally; without this mark, endTransaction would
            // roll the upsert back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertEntities(ArrayList upsertableModels) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure on any element also
            // undoes the elements written before it.
            agendaSessionTicketUpserter.handleMultiple(upsertableModels);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final long getIdOf(Object obj) {
        AgendaSessionTicketReservationDB agendaSessionTicketReservationDB = (AgendaSessionTicketReservationDB) obj;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            long rowId = this.socialMediaInserter.insertAndReturnId(agendaSessionTicketReservationDB);
            roomDatabase.setTransactionSuccessful();
            // Returning inside try still runs the finally block, which commits because the
            // transaction was already marked successful.
            return rowId;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertIfMissing(Object obj) {
        AgendaSessionTicketReservationDB agendaSessionTicketReservationDB = (AgendaSessionTicketReservationDB) obj;
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // Everything the base implementation writes runs inside this transaction, so it
            // commits or rolls back as a unit.
            super.insertIfMissing(agendaSessionTicketReservationDB);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final void insertNewEntities(List entities) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.beginTransaction();
        try {
            // The base list insert gets the same single-transaction wrapping, so a failure part
            // way through the list keeps none of it.
            super.insertNewEntities(entities);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override
    public final List getIds(List agendaSessionTicketReservationEntityList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            List<Long> arrayList = this.socialMediaInserter.insertAndReturnIdsList(agendaSessionTicketReservationEntityList);
            roomDatabase.setTransactionSuccessful();
            return arrayList;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
