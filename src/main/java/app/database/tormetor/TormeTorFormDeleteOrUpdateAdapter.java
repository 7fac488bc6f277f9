/*
 * Binds a TormeTorFormDB into one of two Room statements on lead_scan_forms, chosen by kind: a
 * delete by form id or a full-row update keyed by that id. createQuery supplies the SQL and bind
 * fills its placeholders through bindTormeTorForm, which switches on the same kind, so the slot
 * order there must track the column order in the SQL.
 */
package app.database.tormetor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.tormetor.TormeTorFormDB;

public final class TormeTorFormDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a form by id, any other value updates the whole row
    public final int kind;

    public TormeTorFormDeleteOrUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    /**
     * Kind 0 binds only slot 1; other kinds bind slots 1 to 10 in the column order of the UPDATE,
     * with the id both as the new value in slot 1 and as the WHERE key in slot 10, so the row
     * keeps its id.
     */
    public final void bindTormeTorForm(SupportSQLiteStatement statement, TormeTorFormDB tormeTorFormDB) {
        switch (this.kind) {
            case 0:
                Integer id = tormeTorFormDB.id;
                // A null id binds NULL, and WHERE id = NULL matches no row, so nothing is deleted.
                if (id == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                    break;
                } else {
                    ((SupportSQLiteProgram) statement).bindLong(1, id.intValue());
                    break;
                }
            default:
                Integer newId = tormeTorFormDB.id;
                if (newId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindLong(1, newId.intValue());
                }
                SupportSQLiteProgram program = (SupportSQLiteProgram) statement;
                program.bindLong(2, tormeTorFormDB.componentId);
                program.bindLong(3, tormeTorFormDB.order);
                String title = tormeTorFormDB.title;
                if (title == null) {
                    program.bindNull(4);
                } else {
                    program.bindString(4, title);
                }
                String formConfig = tormeTorFormDB.formConfig;
                if (formConfig == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, formConfig);
                }
                // Booleans are stored as 1 or 0; a default, non-draft form binds 1 in slot 6 and 0
                // in slot 7.
                program.bindLong(6, tormeTorFormDB.isDefault ? 1L : 0L);
                program.bindLong(7, tormeTorFormDB.isDraft ? 1L : 0L);
                program.bindLong(8, tormeTorFormDB.createdAtTimestamp);
                program.bindLong(9, tormeTorFormDB.updatedAtTimestamp);
                Integer whereId = tormeTorFormDB.id;
                if (whereId == null) {
                    program.bindNull(10);
                    break;
                } else {
                    program.bindLong(10, whereId.intValue());
                    break;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindTormeTorForm(statement, (TormeTorFormDB) obj);
                return;
            default:
                bindTormeTorForm(statement, (TormeTorFormDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `lead_scan_forms` WHERE `lead_scan_form_id` = ?";
            default:
                // OR ABORT makes SQLite stop this statement on a constraint violation, undo its
                // own change and raise an error.
                return "UPDATE OR ABORT `lead_scan_forms` SET `lead_scan_form_id` = ?,`componentId` = ?,`order` = ?,`title` = ?,`formConfig` = ?,`isDefault` = ?,`isDraft` = ?,`createdAtTimestamp` = ?,`updatedAtTimestamp` = ? WHERE `lead_scan_form_id` = ?";
        }
    }
}
