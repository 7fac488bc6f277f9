/*
 * Runs one single-column update whose target depends on kind: kind 0 sets a form's title through
 * TormeTorFormDao.setTitleStatement, and any other kind sets a form field's type through
 * TormeTorFormFieldDao.updateTypeStatement. runUpdate casts owner and value to the types that kind
 * needs, binds the value and row id, executes in its own transaction and releases the shared
 * statement afterwards; call() runs it and returns null.
 */
package app.database.tormetor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.domain.forms.model.TormeTorFormFieldType;

import app.database.dao.BaseEntityDao;

import java.util.concurrent.Callable;

public final class UpdateFormStringCallable implements Callable {
    // 0 updates a form title, any other value updates a form field type
    public final int kind;
    /**
     * Must be a TormeTorFormDao for kind 0 and a TormeTorFormFieldDao otherwise, or the cast in
     * runUpdate throws ClassCastException.
     */
    public final BaseEntityDao owner;
    /**
     * A String or null title for kind 0; a non-null TormeTorFormFieldType for other kinds.
     */
    public final Object value;
    /**
     * lead_scan_form_id for kind 0, lead_scan_form_field_id otherwise.
     */
    public final int id;

    public UpdateFormStringCallable(BaseEntityDao owner, Object value, int id, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.id = id;
    }

    public final void runUpdate() {
        int kind = this.kind;
        int id = this.id;
        Object value = this.value;
        BaseEntityDao owner = this.owner;
        switch (kind) {
            case 0: {
                TormeTorFormDao tormeTorFormDao = (TormeTorFormDao) owner;
                SharedSQLiteStatement titleStatement = tormeTorFormDao.setTitleStatement;
                SupportSQLiteStatement statement = titleStatement.acquire();
                String title = (String) value;
                // A null title binds NULL and clears the title.
                if (title == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, title);
                }
                ((SupportSQLiteProgram) statement).bindLong(2, id);
                RoomDatabase database = tormeTorFormDao.__db;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((TormeTorFormDao) owner).__db.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Released after endTransaction on every exit so the dao's shared title
                    // statement can be acquired again.
                    titleStatement.release(statement);
                }
                return;
            }
            default: {
                TormeTorFormFieldDao tormeTorFormFieldDao = (TormeTorFormFieldDao) owner;
                SharedSQLiteStatement typeStatement = tormeTorFormFieldDao.updateTypeStatement;
                SupportSQLiteStatement statement = typeStatement.acquire();
                TormeTorFormFieldType fieldType = (TormeTorFormFieldType) value;
                // The type is stored as its enum name, the same text the field update adapter
                // writes; a null value throws NullPointerException here before anything is bound.
                String type = fieldType.name();
                if (type == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(1, type);
                }
                ((SupportSQLiteProgram) statement).bindLong(2, id);
                RoomDatabase database = tormeTorFormFieldDao.__db;
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((TormeTorFormFieldDao) owner).__db.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    typeStatement.release(statement);
                }
                return;
            }
        }
    }

    @Override
    public final Object call() {
        // Both kinds call runUpdate, which switches on kind itself, and the result is always null.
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
