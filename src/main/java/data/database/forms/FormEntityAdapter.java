/*
 * Binds FormDB fields to the statement that Room prepares from createQuery, so the placeholder
 * order and the bind indexes must stay in step. Room takes the SQL from createQuery and calls bind
 * once for each entity handled.
 */
package data.database.forms;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.forms.FormDB;

// kind 0 deletes a form by id, any other kind updates all of its columns
public final class FormEntityAdapter extends EntityDeletionOrUpdateAdapter {

    public final int kind;

    public FormEntityAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    public final void bindEntity(SupportSQLiteStatement statement, FormDB formDB) {
        switch (kind) {
            case 0:
                // The DELETE has a single placeholder, which is the id.
                statement.bindLong(1, formDB.id);
                break;
            default:
                SupportSQLiteStatement program = statement;
                // Indexes 1 to 7 follow the SET column order, and index 8 is the WHERE id. The id
                // is therefore bound twice, and the row keeps the same id.
                program.bindLong(1, formDB.id);
                program.bindLong(2, formDB.componentId);
                program.bindLong(3, formDB.order);
                String title = formDB.title;
                // Null strings bind SQL NULL explicitly at the same index, so every placeholder is
                // filled.
                if (title == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, title);
                }
                String subtitle = formDB.subtitle;
                if (subtitle == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, subtitle);
                }
                String jsonConfig = formDB.jsonConfig;
                if (jsonConfig == null) {
                    program.bindNull(6);
                } else {
                    program.bindString(6, jsonConfig);
                }
                // The boolean is stored as 1 or 0. FormsQueryCallable reads any nonzero value back
                // as true.
                program.bindLong(7, formDB.completed ? 1 : 0);
                program.bindLong(8, formDB.id);
                break;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                bindEntity(statement, (FormDB) obj);
                break;
            default:
                bindEntity(statement, (FormDB) obj);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `forms` WHERE `id` = ?";
            default:
                // OR ABORT makes a constraint violation back out this statement and throw, leaving
                // earlier work in the transaction intact.
                return "UPDATE OR ABORT `forms` SET `id` = ?,`componentId` = ?,`order` = ?,`title` = ?,`subtitle` = ?,`jsonConfig` = ?,`completed` = ? WHERE `id` = ?";
        }
    }
}
