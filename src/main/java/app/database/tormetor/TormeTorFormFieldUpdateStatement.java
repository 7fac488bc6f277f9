/*
 * Holds the SQL for one single-column update of a lead_scan_form_fields row, chosen by kind, for
 * Room to compile and reuse as a shared statement.
 */
package app.database.tormetor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TormeTorFormFieldUpdateStatement extends SharedSQLiteStatement {
    // selects which of the update queries below this statement runs
    public final int kind;

    public TormeTorFormFieldUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // 0 sets label, 1 sets fieldId and any other kind sets type; each binds the new value in
        // slot 1 and the lead_scan_form_field_id in slot 2.
        switch (this.kind) {
            case 0:
                return "UPDATE lead_scan_form_fields SET label=? WHERE lead_scan_form_field_id=?";
            case 1:
                return "UPDATE lead_scan_form_fields SET fieldId=? WHERE lead_scan_form_field_id=?";
            default:
                return "UPDATE lead_scan_form_fields SET type=? WHERE lead_scan_form_field_id=?";
        }
    }
}
