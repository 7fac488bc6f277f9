/*
 * Runs one text update on a form field row: kind 0 writes the label and any other kind writes the
 * fieldId, both through a shared statement borrowed from TormeTorFormFieldDao. runUpdate acquires
 * the statement, binds the value and row id, executes it in its own transaction and releases the
 * statement in a finally block; call() runs it and returns null.
 */
package app.database.tormetor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.concurrent.Callable;

public final class UpdateFieldStringCallable implements Callable {
    // 0 updates the field label, any other value updates the field id
    public final int kind;
    public final TormeTorFormFieldDao dao;
    public final String value;
    /**
     * lead_scan_form_field_id of the row to update.
     */
    public final int id;

    public UpdateFieldStringCallable(TormeTorFormFieldDao tormeTorFormFieldDao, String value, int id, int kind) {
        this.kind = kind;
        this.dao = tormeTorFormFieldDao;
        this.value = value;
        this.id = id;
    }

    public final void runUpdate() {
        int kind = this.kind;
        int id = this.id;
        String value = this.value;
        // Both branches bind the value in slot 1 and the row id in slot 2, matching the queries in
        // TormeTorFormFieldUpdateStatement.
        TormeTorFormFieldDao tormeTorFormFieldDao = this.dao;
        switch (kind) {
            case 0: {
                SharedSQLiteStatement labelStatement = tormeTorFormFieldDao.updateLabelStatement;
                SupportSQLiteStatement statement = labelStatement.acquire();
                // A null value binds NULL, clearing the label instead of failing.
                if (value == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, value);
                }
                ((SupportSQLiteProgram) statement).bindLong(2, id);
                RoomDatabase database = tormeTorFormFieldDao.__db;
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                // endTransaction rolls the update back.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Released only after the transaction ends, on success or failure, so the
                    // shared statement is free for the next acquire.
                    labelStatement.release(statement);
                }
                return;
            }
            default: {
                // Same steps as the label branch, using the fieldId statement; a null value clears
                // fieldId.
                SharedSQLiteStatement fieldIdStatement = tormeTorFormFieldDao.updateFieldIdStatement;
                SupportSQLiteStatement statement = fieldIdStatement.acquire();
                if (value == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, value);
                }
                ((SupportSQLiteProgram) statement).bindLong(2, id);
                RoomDatabase database = tormeTorFormFieldDao.__db;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    fieldIdStatement.release(statement);
                }
                return;
            }
        }
    }

    @Override
    public final Object call() {
        // Both kinds call the same runUpdate, which does its own switch on kind, and the result is
        // always null.
        switch (this.kind) {
            case 0:
                runUpdate();
                return null;
            default:
                runUpdate();
                return null;
        }
    }
}
