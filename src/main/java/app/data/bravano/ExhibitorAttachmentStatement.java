/*
 * Builds and binds one of two SQL statements for exhibitor_attachments, chosen by the type given
 * at construction. Type 0 is a delete by exhibitor_attachment_id; any other type is an UPDATE OR
 * ABORT that rewrites every column of the row with the entity's id. Room's adapter base class asks
 * createQuery for the SQL and calls bind once per entity. bind forwards to bindStatement, which
 * fills the placeholders in the order the SQL lists them.
 */
package app.data.bravano;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaderel.data.database.model.bravano.ExhibitorAttachmentDB;

public final class ExhibitorAttachmentStatement extends EntityDeletionOrUpdateAdapter {

    // 0 builds the delete statement, any other value the update statement
    public final int statementType;

    public ExhibitorAttachmentStatement(RoomDatabase database, int statementType) {
        super(database);
        this.statementType = statementType;
    }

    public final void bindStatement(SupportSQLiteStatement statement, ExhibitorAttachmentDB exhibitorAttachmentDB) {
        switch (this.statementType) {
            case 0:
                // The delete has a single placeholder, the row id.
                statement.bindLong(1, exhibitorAttachmentDB.id);
                return;
            default:
                // Placeholders 1 to 6 follow the SET column order. The id is bound again at 7 for
                // the WHERE clause, so a row keeps its own id.
                long id = exhibitorAttachmentDB.id;
                statement.bindLong(1, id);
                statement.bindLong(2, exhibitorAttachmentDB.exhibitorId);
                String name = exhibitorAttachmentDB.name;
                // Null text fields are bound as SQL NULL because bindString does not accept null.
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String fileUrl = exhibitorAttachmentDB.fileUrl;
                if (fileUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fileUrl);
                }
                String contentType = exhibitorAttachmentDB.contentType;
                if (contentType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, contentType);
                }
                // The size is stored as a floating-point value, not as an integer.
                statement.bindDouble(6, exhibitorAttachmentDB.size);
                statement.bindLong(7, exhibitorAttachmentDB.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.statementType) {
            case 0:
                return "DELETE FROM `exhibitor_attachments` WHERE `exhibitor_attachment_id` = ?";
            default:
                // OR ABORT makes a constraint violation stop this statement and undo its own
                // changes.
                return "UPDATE OR ABORT `exhibitor_attachments` SET `exhibitor_attachment_id` = ?,`exhibitorId` = ?,`name` = ?,`fileUrl` = ?,`contentType` = ?,`size` = ? WHERE `exhibitor_attachment_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ExhibitorAttachmentDB exhibitorAttachmentDB = (ExhibitorAttachmentDB) obj;
        switch (this.statementType) {
            case 0:
                bindStatement(statement, exhibitorAttachmentDB);
                break;
            default:
                bindStatement(statement, exhibitorAttachmentDB);
                break;
        }
    }
}
