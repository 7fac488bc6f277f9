/*
 * Stores and changes rows of session_tickets through Room. Single and list inserts go through a
 * shared MultiEntityInsertionAdapter and return row ids. insertEntity and insertEntities run the
 * UPDATE statement held by the kind-1 AgendaSessionTicketDeleteUpdateAdapter, matched on
 * session_ticket_id, and the insert-if-missing variants wrap the base class logic. Every write
 * opens a transaction on the one RoomDatabase and marks it successful only after the work returns,
 * so an exception leaves endTransaction to roll it back. Two raw queries use RoomQueryHelpers to
 * list the ticket ids of an agenda component and to delete tickets by id.
 */
package com.quaderel.data.database.dao.session;

import app.pelravan.dao.RoomQueryHelpers;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;

import app.database.insertion.MultiEntityInsertionAdapter;

import app.database.insert.DeleteQuery;

import java.util.ArrayList;
import java.util.List;

public final class AgendaSessionTicketDao extends BaseEntityDao<AgendaSessionTicketDB> {
    public final RoomDatabase __db;
    public final DeleteQuery __preparedStmtOfClearQuery;
    public final MultiEntityInsertionAdapter __insertionAdapterOfAgendaSessionTicketDB;
    /**
     * Built with kind 1, so it holds the UPDATE statement rather than the DELETE one.
     */
    public final AgendaSessionTicketDeleteUpdateAdapter __updateAdapterOfAgendaSessionTicketDB;

    public AgendaSessionTicketDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The number 28 selects the ticket insert in MultiEntityInsertionAdapter and must not collide with
        // other DAOs.
        this.__insertionAdapterOfAgendaSessionTicketDB = new MultiEntityInsertionAdapter(this, __db, 28);
        // The deletion variant is created but not kept.
        new AgendaSessionTicketDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfAgendaSessionTicketDB = new AgendaSessionTicketDeleteUpdateAdapter(__db, 1);
        this.__preparedStmtOfClearQuery = new DeleteQuery(__db, 9);
    }

    @Override
    public long getIdOf(final AgendaSessionTicketDB ticket) {
        // Throws if the current thread is inside a suspending Room transaction, where this
        // blocking transaction cannot be used.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfAgendaSessionTicketDB.insertAndReturnId(ticket);
            // Reached only when the insert returns normally; if it throws, endTransaction runs
            // without this mark and the insert is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> getIds(final List<AgendaSessionTicketDB> tickets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfAgendaSessionTicketDB.insertAndReturnIdsList(tickets);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntity(final AgendaSessionTicketDB ticket) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs UPDATE OR ABORT keyed by the ticket's id, so a ticket with no stored row
            // changes nothing and is not added.
            __updateAdapterOfAgendaSessionTicketDB.handle(ticket);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertEntities(final ArrayList<AgendaSessionTicketDB> tickets) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each ticket is bound and executed in turn inside this one transaction, so a failure
            // on any ticket rolls back the ones already updated.
            __updateAdapterOfAgendaSessionTicketDB.handleMultiple(tickets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertIfMissing(final AgendaSessionTicketDB ticket) {
        __db.beginTransaction();
        try {
            // Whatever the base class runs here is committed or rolled back as one unit.
            super.insertIfMissing(ticket);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNewEntities(final List<AgendaSessionTicketDB> tickets) {
        __db.beginTransaction();
        try {
            super.insertNewEntities(tickets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Ids of the session_tickets rows that belong to the agenda component's sessions. */
    public List<Integer> getSessionTicketIds(final int componentId) {
        // The INNER JOIN drops tickets whose agendaSessionId matches no session_id, so only
        // tickets tied to a session of componentId come back.
        return RoomQueryHelpers.queryIds(__db, "SELECT session_ticket_id FROM session_tickets INNER JOIN sessions ON agendaSessionId = session_id WHERE agendaComponentId=?", componentId);
    }

    public void deleteSessionTicketsWithIds(final List<Integer> ids) {
        // The SQL text stops at 'IN (' and is handed to the helper together with the ids list.
        RoomQueryHelpers.deleteByIds(__db, "DELETE FROM session_tickets WHERE session_ticket_id IN (", ids);
    }
}
