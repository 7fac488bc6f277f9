/*
 * Sets or clears the default flag of a single form row: call() binds the flag and form id into the
 * dao's shared by-id statement, runs it in its own transaction and hands the statement back for
 * reuse.
 */
package app.database.tormetor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.concurrent.Callable;

public final class SetFormDefaultCallable implements Callable {
    public final TormeTorFormDao dao;
    public final boolean isDefault;
    public final int formId;

    public SetFormDefaultCallable(TormeTorFormDao dao, boolean isDefault, int formId) {
        this.dao = dao;
        this.isDefault = isDefault;
        this.formId = formId;
    }

    @Override
    public final Object call() {
        TormeTorFormDao tormeTorFormDao = this.dao;
        SharedSQLiteStatement sharedStatement = tormeTorFormDao.setDefaultByIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        SupportSQLiteProgram program = (SupportSQLiteProgram) statement;
        // Slot 1 is isDefault as 1 or 0 and slot 2 is the form id, matching kind 1 of
        // TormeTorFormUpdateStatement.
        program.bindLong(1, this.isDefault ? 1L : 0L);
        program.bindLong(2, this.formId);
        RoomDatabase database = tormeTorFormDao.__db;
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even when the update throws, so the dao's
            // single shared statement can be acquired again.
            sharedStatement.release(statement);
        }
        return null;
    }
}
