/*
 * Binds a TormeTorFormFieldDB into one of two Room statements on lead_scan_form_fields, chosen by
 * kind: a delete by field row id or a full-row update keyed by that id. createQuery gives the SQL
 * and bind routes both kinds to bindTormeTorFormField, which switches on kind again, so its slot
 * numbers must match the column order of the chosen query.
 */
package app.database.tormetor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.quaderel.data.database.model.tormetor.TormeTorFormFieldDB;
import com.quaderel.domain.forms.model.TormeTorFormFieldType;

public final class TormeTorFormFieldDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a field by id, any other value updates the whole row
    public final int kind;
    public final TormeTorFormFieldDao dao;

    public TormeTorFormFieldDeleteOrUpdateAdapter(TormeTorFormFieldDao tormeTorFormFieldDao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.dao = tormeTorFormFieldDao;
    }

    /**
     * Kind 0 binds only slot 1; other kinds bind slots 1 to 7, with the row id in slot 1 as the
     * new value and again in slot 7 as the WHERE key, so an update never moves a row to another
     * id.
     */
    public final void bindTormeTorFormField(SupportSQLiteStatement statement, TormeTorFormFieldDB tormeTorFormFieldDB) {
        switch (this.kind) {
            case 0:
                Integer id = tormeTorFormFieldDB.id;
                // A null id binds NULL, which equals no row, so the delete removes nothing.
                if (id == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                    break;
                } else {
                    ((SupportSQLiteProgram) statement).bindLong(1, id.intValue());
                    break;
                }
            default:
                Integer newId = tormeTorFormFieldDB.id;
                if (newId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(1);
                } else {
                    ((SupportSQLiteProgram) statement).bindLong(1, newId.intValue());
                }
                // fieldId and label are nullable text and bind NULL when absent.
                String fieldId = tormeTorFormFieldDB.fieldId;
                if (fieldId == null) {
                    ((SupportSQLiteProgram) statement).bindNull(2);
                } else {
                    ((SupportSQLiteProgram) statement).bindString(2, fieldId);
                }
                SupportSQLiteProgram program = (SupportSQLiteProgram) statement;
                // tormeTorFormId and order are primitives, so they are always bound as numbers.
                program.bindLong(3, tormeTorFormFieldDB.tormeTorFormId);
                program.bindLong(4, tormeTorFormFieldDB.order);
                String label = tormeTorFormFieldDB.label;
                if (label == null) {
                    program.bindNull(5);
                } else {
                    program.bindString(5, label);
                }
                // The type is stored as the enum constant name, which loadFieldsForForms reads
                // back with Converters.toTormeTorFormFieldType; type must be non-null or name()
                // throws NullPointerException.
                TormeTorFormFieldType type = tormeTorFormFieldDB.type;
                String typeStr = type.name();
                if (typeStr == null) {
                    program.bindNull(6);
                } else {
                    program.bindString(6, typeStr);
                }
                Integer whereId = tormeTorFormFieldDB.id;
                if (whereId == null) {
                    program.bindNull(7);
                    break;
                } else {
                    program.bindLong(7, whereId.intValue());
                    break;
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.kind) {
            case 0:
                bindTormeTorFormField(statement, (TormeTorFormFieldDB) obj);
                return;
            default:
                bindTormeTorFormField(statement, (TormeTorFormFieldDB) obj);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `lead_scan_form_fields` WHERE `lead_scan_form_field_id` = ?";
            default:
                // UPDATE OR ABORT stops on a constraint violation, undoes this statement's change
                // and reports an error.
                return "UPDATE OR ABORT `lead_scan_form_fields` SET `lead_scan_form_field_id` = ?,`fieldId` = ?,`tormeTorFormId` = ?,`order` = ?,`label` = ?,`type` = ? WHERE `lead_scan_form_field_id` = ?";
        }
    }
}
