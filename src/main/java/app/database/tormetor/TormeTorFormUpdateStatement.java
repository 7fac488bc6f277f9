/*
 * Holds the SQL for one single-column update of lead_scan_forms, chosen by kind, for Room to
 * compile once and reuse as a shared statement.
 */
package app.database.tormetor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TormeTorFormUpdateStatement extends SharedSQLiteStatement {
    // selects which of the update queries below this statement runs
    public final int kind;

    public TormeTorFormUpdateStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Kind 0 changes isDefault for every non-draft form of a component; kind 1 changes
                // it for one form id, and other kinds change the title.
                return "UPDATE lead_scan_forms SET isDefault=? WHERE componentId=? AND isDraft = 0 ";
            case 1:
                return "UPDATE lead_scan_forms SET isDefault=? WHERE lead_scan_form_id=?";
            default:
                return "UPDATE lead_scan_forms SET title=? WHERE lead_scan_form_id=?";
        }
    }
}
