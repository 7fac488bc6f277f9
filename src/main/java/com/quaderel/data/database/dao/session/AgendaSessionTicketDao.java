package com.quaderel.data.database.dao.session;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import app.database.dao.BaseEntityDao;

import com.quaderel.data.database.model.session.AgendaSessionTicketDB;

import app.database.insertion.MultiEntityInsertionAdapter;

import app.database.insert.DeleteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for session tickets; each write is wrapped in a transaction that commits only if the call
 * returns normally.
 */
public final class AgendaSessionTicketDao extends BaseEntityDao<AgendaSessionTicketDB> {
    public final RoomDatabase __db;
    public final DeleteQuery __preparedStmtOfClearQuery;
    public final MultiEntityInsertionAdapter __insertionAdapterOfAgendaSessionTicketDB;
    public final AgendaSessionTicketDeleteUpdateAdapter __updateAdapterOfAgendaSessionTicketDB;

    public AgendaSessionTicketDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The number 28 selects the ticket insert in MultiEntityInsertionAdapter and must not collide with
        // other DAOs.
        this.__insertionAdapterOfAgendaSessionTicketDB = new MultiEntityInsertionAdapter(this, __db, 28);
        // The deletion variant is created but not kept.
        new AgendaSessionTicketDeleteUpdateAdapter(__db, 0);
        this.__updateAdapterOfAgendaSessionTicketDB = new AgendaSessionTicketDeleteUpdateAdapter(__db, 1);
        // Kind 9 selects which delete statement DeleteQuery builds.
        this.__preparedStmtOfClearQuery = new DeleteQuery(__db, 9);
    }

    @Override
    public long getIdOf(final AgendaSessionTicketDB ticket) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The id of the new row is returned once the transaction is marked successful.
            final long _result = __insertionAdapterOfAgendaSessionTicketDB.insertAndReturnId(ticket);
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
            // Ids come back in input order; the whole batch commits or none of it does.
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
            // A ticket with no row under its id updates nothing and raises no error.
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
            __updateAdapterOfAgendaSessionTicketDB.handleMultiple(tickets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertIfMissing(final AgendaSessionTicketDB ticket) {
        // Deletes skip the suspending-transaction check that inserts and updates perform.
        __db.beginTransaction();
        try {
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
            // The whole list is deleted in one transaction, so a failure midway removes none of
            // the tickets.
            super.insertNewEntities(tickets);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Ids of the session_tickets rows that belong to the agenda component's sessions. */
    public List<Integer> getSessionTicketIds(final int componentId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT session_ticket_id FROM session_tickets INNER JOIN sessions ON agendaSessionId = session_id WHERE agendaComponentId=?", 1);
        _statement.bindLong(1, componentId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getInt(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public void deleteSessionTicketsWithIds(final List<Integer> ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("DELETE FROM session_tickets WHERE session_ticket_id IN (");
        StringUtil.appendPlaceholders(_sql, ids.size());
        _sql.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
        int _argIndex = 1;
        for (Integer id : ids) {
            _stmt.bindLong(_argIndex++, id);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
